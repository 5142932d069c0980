package com.ralnolio;

import com.ralnolio.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.phone.Phone;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstLaunchChecksTheVersionAndOpensLogin() {
        Phone phone = Phone.launch();
        assertTrue(phone.top() instanceof LoginActivity);
    }
}
