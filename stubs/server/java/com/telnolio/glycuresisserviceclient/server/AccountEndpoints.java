// Test server standing in for the app's backend: the account endpoints (login, profile, logout).
package com.telnolio.glycuresisserviceclient.server;

/**
 * POST /expert/login {phone, passwd} -> the user JSON Worker.initworker stores, with a fresh
 * user_key/user_token; GET|POST /expert/getInfo -> the caller's profile; POST /expert/loginOut
 * ends the caller's session.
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
}
