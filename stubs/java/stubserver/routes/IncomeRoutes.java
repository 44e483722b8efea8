/** Stand-in server (stubserver): the routes of the income area; its seed data, if any, goes in stubs/data/income.json. */
package stubserver.routes;

import stubserver.StubServer;

public class IncomeRoutes {

    public static void register(StubServer s) {
    }
}
