package app.vision;

import input.TaskRequest;
import menu.BaseFactory;
import processing.VisionTask;
import statusex.StatusException;

/**
 * Subclasses supply createTask, which may throw StatusException instead of returning a task.
 */
public abstract class TaskFactory extends BaseFactory {

    // Creates the task that processes the given request.
    public abstract VisionTask createTask(TaskRequest request) throws StatusException;
}
