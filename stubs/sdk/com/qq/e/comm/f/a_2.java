// Stand-in for the Tencent GDT ads SDK (not served by any registry): an ad error (code, message).
package com.qq.e.comm.f;

public class a_2 {
    private final int code;
    private final String message;

    public a_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int a() {
        return code;
    }

    public String b() {
        return message;
    }
}
