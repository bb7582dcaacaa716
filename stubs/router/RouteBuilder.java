package router;

/** Stand-in for the router SDK's route request (not served): the path to open. */
public final class RouteBuilder {
    public final String path;

    private RouteBuilder(String path) {
        this.path = path;
    }

    public static RouteBuilder build(String path) {
        return new RouteBuilder(path);
    }
}
