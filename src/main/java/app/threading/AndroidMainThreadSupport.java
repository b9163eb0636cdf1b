package app.threading;

import android.os.Looper;

import x4.c;
import x4.f_2;
import x4.h_2;
import x4.l_2;

public class AndroidMainThreadSupport implements h_2 {

        @Override
        public l_2 a(c eventBus) {
            return new f_2(eventBus, Looper.getMainLooper(),10);
        }

        @Override
        public boolean b() {
            return Looper.getMainLooper() == Looper.myLooper();
        }



}
