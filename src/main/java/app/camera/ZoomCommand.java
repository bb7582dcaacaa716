/*
 * Queues a ZoomCommandTask on the controller's executor with the given completer and zoom state,
 * then returns a label. Kind 0 labels the request "setZoomRatio", and any other kind labels it
 * "setLinearZoom".
 */
package app.camera;

public final class ZoomCommand implements adapter.Resolver {
    public final int kind;
    public final ZoomController camera;
    public final core.ZoomState request;

    public ZoomCommand(ZoomController target, internal.ImmutableZoomState arg, int kind) {
        this.kind = kind;
        this.camera = target;
        this.request = arg;
    }

    @Override
    public final String handle(adapter.Completer receiver) {
        int n = this.kind;
        core.ZoomState arg = this.request;
        ZoomController target = this.camera;
        // Both branches pass the same state; only the task kind and the returned label differ.
        switch (n) {
            case 0:
                target.executor.execute(new ZoomCommandTask(target, receiver, arg, 0));
                return "setZoomRatio";
            case 1:
            default:
                target.executor.execute(new ZoomCommandTask(target, receiver, arg, 1));
                return "setLinearZoom";
        }
    }
}
