// Stand-in for the Tencent GDT ads SDK (not served by any registry): the splash ad listener.
package com.qq.e.ads.c;

public interface b_2 {
    /** Called when no splash ad can be shown. */
    void a(com.qq.e.comm.f.a_2 error);
}
