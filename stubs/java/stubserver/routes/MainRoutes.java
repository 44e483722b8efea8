/** Stand-in server (stubserver): the routes of the main area; its seed data, if any, goes in stubs/data/main.json. */
package stubserver.routes;

import stubserver.StubServer;

public class MainRoutes {

    public static void register(StubServer s) {
    }
}
