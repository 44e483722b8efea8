/** Stand-in server (stubserver): the routes of the identity area; its seed data, if any, goes in stubs/data/identity.json. */
package stubserver.routes;

import stubserver.StubServer;

public class IdentityRoutes {

    public static void register(StubServer s) {
    }
}
