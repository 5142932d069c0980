/*
 * Drives the push receiver with JSON payloads and checks what the user meets each time: an alert
 * spoken aloud, the badge counter kept in preferences, a dialog for one particular alert, the
 * screen started from an opened notification, and the push schedule logged at launch. Each test
 * sends its payload through the test phone and then reads the phone's screen, its top activity or
 * the stored preferences.
 */
package com.ralnolio;

import com.ralnolio.activity.LoginActivity;
import com.ralnolio.activity.WelcomeActivity;
import com.ralnolio.util.PreferenceUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import stub.phone.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Push messages delivered to MyReceiver as the push service would. */
public class PushTest extends AppTest {

    /**
     * A received-notification payload whose ALERT text is what the speech line on the screen
     * repeats.
     */
    private static final String ORDER = "{\"action\":\"NOTIFICATION_RECEIVED\",\"ALERT\":\"您有一笔新的收款\"}";

    @Test
    public void notificationIsSpokenAndCountedOnTheBadgeUnlessVoiceIsOff() {
        Phone phone = loggedIn(4).push(ORDER);
        assertTrue(phone.screen().contains("== spoken: 您有一笔新的收款"));
        // Opens the more tab and turns the voice switch off, so this push must pass without being
        // spoken.
        phone.tap("ll_more").tap("sw_voice").push(ORDER);
        assertFalse(phone.screen().contains("spoken"));
        // Two pushes in, the badge count is still 0.
        assertEquals(0, PreferenceUtil.getPrefInt(Phone.app(), "bagenum", 0));
        // With the switch back on and the app sent to the home screen, this push is spoken again
        // and is the first one counted, raising the count from 0 to 1.
        phone.tap("sw_voice").home().push(ORDER);
        assertTrue(phone.screen().contains("== spoken: 您有一笔新的收款"));
        assertEquals(1, PreferenceUtil.getPrefInt(Phone.app(), "bagenum", 0));
    }

    @Test
    public void loginElsewhereAlertShowsTheDialogWhoseButtonOpensLogin() {
        String alert = "您的账号已在其他设备登录，如非本人操作请及时修改密码";
        // With this alert text the push opens a dialog carrying the text in tv_value rather than
        // speaking it, and the dialog's confirm button leads to the login screen.
        Phone phone = loggedIn(3).push("{\"action\":\"NOTIFICATION_RECEIVED\",\"ALERT\":\"" + alert + "\"}");
        assertTrue(phone.screen().contains("== dialog"));
        assertEquals(alert, phone.text("tv_value"));
        phone.tap("tv_determine");
        assertTrue(phone.top() instanceof LoginActivity);
    }

    @Test
    public void openingANotificationStartsWelcomeWithItsExtras() {
        // The opened notification is pushed while the app is in the background; the welcome screen
        // it starts carries the alert under the push library's own extra key.
        Phone phone = loggedIn(4).home().push("{\"action\":\"NOTIFICATION_OPENED\",\"ALERT\":\"新订单\"}");
        assertTrue(phone.top() instanceof WelcomeActivity);
        assertEquals("新订单", phone.top().getIntent().getStringExtra("cn.jpush.android.ALERT"));
    }

    @Test
    public void pushesAreLetThroughOnEveryDayAtEveryHour() {
        // Launching alone is enough: the schedule logged under the library's tag covers days 0 to
        // 6 and hours 0 to 23, so no day or hour holds a push back.
        Phone.launch();
        assertTrue(ShadowLog.getLogsForTag("JPushInterface").stream()
                .anyMatch(l -> l.msg.equals("push time: days [0, 1, 2, 3, 4, 5, 6], 0:00-23:00")));
    }
}
