/** Stand-in server (stubserver): the routes of the news area; its seed data, if any, goes in stubs/data/news.json. */
package stubserver.routes;

import stubserver.StubServer;

public class NewsRoutes {

    public static void register(StubServer s) {
    }
}
