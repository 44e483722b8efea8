/**
 * Stand-in server (stubserver): a refusal thrown by a route handler; the server answers it as the
 * envelope {"status":<status>,"status_name":<message>,"body":null}.
 */
package stubserver;

public class ApiError extends RuntimeException {

    public final int status;

    public ApiError(int status, String message) {
        super(message);
        this.status = status;
    }
}
