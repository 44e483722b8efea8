/** Stand-in server (stubserver): the routes of the video area; its seed data, if any, goes in stubs/data/video.json. */
package stubserver.routes;

import stubserver.StubServer;

public class VideoRoutes {

    public static void register(StubServer s) {
    }
}
