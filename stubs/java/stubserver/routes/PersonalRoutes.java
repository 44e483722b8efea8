/** Stand-in server (stubserver): the routes of the personal area; its seed data, if any, goes in stubs/data/personal.json. */
package stubserver.routes;

import stubserver.StubServer;

public class PersonalRoutes {

    public static void register(StubServer s) {
    }
}
