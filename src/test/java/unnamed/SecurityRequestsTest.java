package unnamed;

import static com.quaroza.security.ui.PrivacyLinkJobTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quaroza.security.api.AuthProcess;
import com.quaroza.security.data.AuthResponse;
import com.quaroza.security.ui.PrivacyLinkJobTest;
import com.quaroza.security.utils.Event;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import signin.StandInSignInServer;

/**
 * SecurityRequests: an unauthorized reply reaches the registry's auth-error handler and still
 * answers the caller's event as a failure.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityRequestsTest {

    private StandInSignInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInSignInServer(0);
        server.start();
        PrivacyLinkJobTest.pointAppAt(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void unauthorizedGoesToTheAuthErrorHandler() throws Exception {
        // Slot 0 receives the result and slot 1 the error, as they are passed to the handler.
        Object[] handled = new Object[2];
        ErrorHandlerRegistry.instance.setAuthErrorHandler((result, error) -> {
            handled[0] = result;
            handled[1] = error;
        });
        Intent[] reply = new Intent[1];
        BroadcastHelper.registerReceiver(Event.AUTH_VALIDATE_PIN, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                reply[0] = intent;
            }
        });

        // The request is answered asynchronously; its outcome comes back only through the
        // broadcast.
        SecurityRequests.validateAuthPin(0, null, AuthProcess.TIGER_TOKEN, "123456", null);
        // Polls until the receiver has stored the reply.
        await(() -> reply[0] != null);

        assertFalse(ResultHelper.isSuccess(reply[0]));
        assertEquals("The account is not identified", ResultHelper.getMessage(reply[0]));
        assertEquals(StandInSignInServer.ERROR_UNAUTHORIZED,
                ((AuthResponse<?>) handled[0]).getErrorData().getErrorCode());
        // A null error: the failure arrives as a parsed response, not as an exception.
        assertNull(handled[1]);
    }
}
