/*
 * Runs on the controller's executor and hands the stored zoom state and completer to applyZoom,
 * which is left to complete the request.
 */
package app.camera;

public final class ZoomCommandTask implements Runnable {
    public final int kind;
    public final ZoomController controller;
    public final adapter.Completer request;
    public final core.ZoomState mode;

    public ZoomCommandTask(ZoomController controller, adapter.Completer request, core.ZoomState mode, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.request = request;
        this.mode = mode;
    }

    @Override
    public final void run() {
        // Both branches make the same applyZoom call, so kind changes nothing about what runs
        // here.
        switch (this.kind) {
            case 0:
                adapter.Completer cb1 = this.request;
                core.ZoomState updateTask = this.mode;
                ZoomController task = this.controller;
                task.applyZoom(updateTask, cb1);
                return;
            case 1:
            default:
                adapter.Completer cb2 = this.request;
                core.ZoomState updateTask2 = this.mode;
                ZoomController task2 = this.controller;
                task2.applyZoom(updateTask2, cb2);
                return;
        }
    }
}
