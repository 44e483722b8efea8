/** Stand-in server (stubserver): the routes of the found area; its seed data, if any, goes in stubs/data/found.json. */
package stubserver.routes;

import stubserver.StubServer;

public class FoundRoutes {

    public static void register(StubServer s) {
    }
}
