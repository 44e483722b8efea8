/** Stand-in server (stubserver): the routes of the post area; its seed data, if any, goes in stubs/data/post.json. */
package stubserver.routes;

import stubserver.StubServer;

public class PostRoutes {

    public static void register(StubServer s) {
    }
}
