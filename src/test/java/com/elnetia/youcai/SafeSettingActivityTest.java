/*
 * Drives the account security screens against the test server. from signs in, opens the safe
 * settings, taps a row and returns the intent that row started; each test opens its next screen
 * from that intent. The login-password test walks the form's checks in order and then signs in to
 * prove the change. The payment-password test walks SMS verification into digit entry. Both end by
 * asserting that no password appeared in a request URL.
 */
package com.elnetia.youcai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.elnetia.youcai.activity.ModifyPasswordActivity;
import com.elnetia.youcai.activity.PayPasswordActivity;
import com.elnetia.youcai.activity.RebuildPasswordActivity;
import com.elnetia.youcai.activity.SafeSettingActivity;
import com.elnetia.youcai.activity.VerifyCodePhoneActivity;
import com.elnetia.youcai.widget.VerificationCodeInput;

import org.junit.Test;

/** J137-J143: account security, the login password and the payment password. */
public class SafeSettingActivityTest extends ShopTest {

    private Intent from(int row) {
        login();
        SafeSettingActivity safe = open(SafeSettingActivity.class);
        tap(safe, row);
        // The returned intent is the one the tapped row started; it is null if the row started
        // nothing.
        return started(safe);
    }

    private void submit(ModifyPasswordActivity m, String old, String pwd, String again) {
        ((EditText) m.findViewById(R.id.et_old_password)).setText(old);
        ((EditText) m.findViewById(R.id.et_new_password)).setText(pwd);
        ((EditText) m.findViewById(R.id.et_new_password_again)).setText(again);
        // All three fields are filled before the submit click, because the checks read them
        // together.
        click(m, R.id.tv_submit);
    }

    private PayPasswordActivity typePayPassword(Intent intent, String digits) {
        PayPasswordActivity pay = open(PayPasswordActivity.class, intent);
        VerificationCodeInput input = pay.findViewById(R.id.verificationCodeInput);
        // Each digit goes into its own EditText child of the input, left to right, so "123456"
        // fills six boxes.
        for (int i = 0; i < digits.length(); i++) {
            ((EditText) input.getChildAt(i)).setText(digits.substring(i, i + 1));
        }
        // Lets the work set off by the last digit finish before the caller checks the toast.
        settle();
        return pay;
    }

    @Test
    public void J137_J139_changeTheLoginPassword() {
        ModifyPasswordActivity m = open(ModifyPasswordActivity.class, from(R.id.rl_password));
        // Checks run in order: empty old password, then a 5-character new one (under 6), then a
        // mismatch, then a wrong old password that the server rejects.
        submit(m, "", "654321", "654321");
        assertEquals("请输入旧密码...", toast());
        submit(m, PASSWORD, "65432", "65432");
        assertEquals("请输入6-20位新密码...", toast());
        submit(m, PASSWORD, "654321", "654320");
        assertEquals("新密码不一致...", toast());
        submit(m, "111111", "654321", "654321");
        assertEquals("原密码错误", toast());
        // A server rejection leaves the form open for another try.
        assertFalse(m.isFinishing());
        // The trailing space in the first field does not stop the match with "654321", and
        // afterwards "654321" signs in, so the space is ignored.
        submit(m, PASSWORD, "654321 ", "654321");
        assertEquals("修改密码成功!", toast());
        assertTrue(m.isFinishing());
        assertEquals(PHONE, signIn(PHONE, "654321").getBindPhone());
        // The old password no longer signs in.
        assertNull(signIn(PHONE, PASSWORD));
        assertNoPasswordInUrls();
    }

    @Test
    public void J140_forgotOldPasswordOpensReset() {
        ModifyPasswordActivity m = open(ModifyPasswordActivity.class, from(R.id.rl_password));
        tap(m, R.id.tv_forget_old_password);
        assertEquals(RebuildPasswordActivity.class.getName(), started(m).getComponent().getClassName());
        // Opening reset also closes the change form.
        assertTrue(m.isFinishing());
    }

    @Test
    public void J138_J141_J142_J143_setThePaymentPassword() {
        VerifyCodePhoneActivity verify = open(VerifyCodePhoneActivity.class, from(R.id.rl_pay));
        // The phone number is masked in the middle.
        assertEquals("验证手机号 138****8000", text(verify, R.id.tv_phone));
        tap(verify, R.id.tv_next);
        // Next with no code entered only shows a toast.
        assertEquals("请填写验证码", toast());
        click(verify, R.id.tv_get_verify_code);
        assertEquals("验证码已发送", toast());
        // The resend label counts down from 60 seconds.
        assertEquals("重新获取60秒", text(verify, R.id.tv_get_verify_code));
        ((TextView) verify.findViewById(R.id.et_code)).setText(server.smsCode(PHONE));
        tap(verify, R.id.tv_next);
        Intent next = started(verify);
        // The code the user typed is handed to the next screen as "code".
        assertEquals(server.smsCode(PHONE), next.getStringExtra("code"));
        assertTrue(verify.isFinishing());

        // A copy of the intent carries the wrong code "x", so the server refuses it. The original
        // intent is kept for the successful try.
        PayPasswordActivity mistyped = typePayPassword(new Intent(next).putExtra("code", "x"), "123456");
        assertEquals("验证码错误", toast());
        assertFalse(mistyped.isFinishing());
        PayPasswordActivity pay = typePayPassword(next, "123456");
        assertEquals("设置成功", toast());
        assertTrue(pay.isFinishing());
        assertNoPasswordInUrls();
    }
}
