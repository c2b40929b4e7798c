// Stand-in for LoadSir (com.kingja.loadsir:loadsir 1.3.x): lets a caller adjust a callback's view.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

public interface Transport {
    void order(Context context, View view);
}
