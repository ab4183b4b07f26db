// Test server standing in for the app's backend: the account endpoints (login, profile, logout,
// password change).
package com.telnolio.glycuresisserviceclient.server;

/**
 * POST /expert/login {phone, passwd} -> the user JSON Worker.initworker stores, with a fresh
 * user_key/user_token; GET|POST /expert/getInfo -> the caller's profile; POST /expert/loginOut
 * ends the caller's session; POST /expert/modifyPwd {old_passwd, new_passwd, confirm_passwd}
 * changes the caller's password (the old one must match; the new one 6-20 characters, no spaces,
 * typed the same twice, not the old one), after which login takes only the new one.
 */
final class AccountEndpoints {
    private final ServerState state;

    AccountEndpoints(ServerState state) {
        this.state = state;
    }

    void register(TestServer server) {
        server.route("POST", "/expert/login", this::login);
        server.route("GET,POST", "/expert/getInfo", this::getInfo);
        server.route("POST", "/expert/loginOut", this::loginOut);
        server.route("POST", "/expert/modifyPwd", this::modifyPwd);
    }

    Reply login(ApiRequest request) {
        String phone = request.requireParam("phone", "请输入手机号");
        String password = request.param("passwd");
        if (password == null || password.isEmpty()) {
            throw new ApiException("请输入密码");
        }
        Session session = state.login(phone, password);
        if (session == null) {
            return Envelope.fail("账号或密码错误");
        }
        return Envelope.ok(state.expert(session.expertId).loginJson(session), "登录成功");
    }

    Reply getInfo(ApiRequest request) {
        return Envelope.ok(request.requireCaller().profileJson());
    }

    Reply loginOut(ApiRequest request) {
        Session session = request.session();
        if (session == null || !state.logout(session)) {
            throw new ApiException("登录已失效，请重新登录");
        }
        return Envelope.ok(null, "退出成功");
    }

    Reply modifyPwd(ApiRequest request) {
        Expert caller = request.requireCaller();
        String oldPassword = request.param("old_passwd", "");
        String newPassword = request.param("new_passwd", "");
        if (!caller.passwordMatches(oldPassword)) {
            return Envelope.fail("原密码错误");
        }
        if (!newPassword.equals(request.param("confirm_passwd"))) {
            return Envelope.fail("两次输入的新密码不一致");
        }
        if (newPassword.length() < 6 || newPassword.length() > 20 || newPassword.contains(" ")) {
            return Envelope.fail("新密码须为6-20位且不含空格");
        }
        if (newPassword.equals(oldPassword)) {
            return Envelope.fail("新密码不能与原密码相同");
        }
        caller.password = newPassword;
        return Envelope.ok(null, "密码修改成功");
    }
}
