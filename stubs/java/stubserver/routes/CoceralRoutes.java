/** Stand-in server (stubserver): the routes of the coceral area; its seed data, if any, goes in stubs/data/coceral.json. */
package stubserver.routes;

import stubserver.StubServer;

public class CoceralRoutes {

    public static void register(StubServer s) {
    }
}
