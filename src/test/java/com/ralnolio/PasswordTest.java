/*
 * Drives the forgot-password flow for a technician account: choose the identity, pass the SMS code
 * check, then enter the new password twice, after which only the new password logs in.
 */
package com.ralnolio;

import com.ralnolio.activity.ChangePasswordActivity;
import com.ralnolio.activity.MaintainActivity;

import org.junit.Test;

import stub.backend.Backend;
import stub.phone.Phone;

import static org.junit.Assert.assertTrue;

/** J10 reset a forgotten password. */
public class PasswordTest extends AppTest {

    /** From the login screen's "忘记密码" as a door-to-door technician, the phone's SMS code typed. */
    static Phone forgot(String mobile) {
        // The account is type 3, which is why tv_technician is the identity chosen on the reset
        // screen.
        Backend.addAccount(mobile, "123456", 3, "张师傅");
        Phone phone = Phone.launch().tap("forget_password").tap("tv_technician");
        return RegisterTest.code(phone, mobile, "login_code");
    }

    @Test
    public void aResetPasswordReplacesTheOldOne() {
        Phone phone = forgot("13800000003").tap("btn_next_step");
        phone.type("login_password", "654321").type("login_again_password", "654321").tap("btn_determine");
        assertTrue(phone.screen().contains("重置密码成功"));
        // The reset returns to the login screen, where the old password is now refused and the new
        // one opens the technician home.
        phone.type("login_name", "13800000003").type("et_password", "123456").tap("btn_login").waitSeconds(1);
        assertTrue(phone.screen().contains("密码错误"));
        phone.type("et_password", "654321").tap("btn_login").waitSeconds(1);
        assertTrue(phone.top() instanceof MaintainActivity);
    }

    @Test
    public void resetRefusals() {
        Phone phone = Phone.launch().tap("forget_password");
        assertTrue(phone.screen().contains("请选择您的用户身份"));
        phone = forgot("13800000003");
        // Appending a digit to the code the Backend sent makes it wrong; retyping the real code
        // moves on to the password step.
        phone.type("login_code", Backend.smsCode("13800000003") + "9").tap("btn_next_step");
        assertTrue(phone.screen().contains("验证码错误"));
        phone.type("login_code", Backend.smsCode("13800000003")).tap("btn_next_step");
        phone.type("login_password", "654321").type("login_again_password", "654322").tap("btn_determine");
        assertTrue(phone.screen().contains("两次输入密码不一致"));
        // Matching but five-character passwords are refused for length, and the reset screen stays
        // on top.
        phone.type("login_password", "12345").type("login_again_password", "12345").tap("btn_determine");
        assertTrue(phone.screen().contains("密码要属于6-12位字符"));
        assertTrue(phone.top() instanceof ChangePasswordActivity);
    }
}
