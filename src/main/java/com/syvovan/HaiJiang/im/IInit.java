/*
 * Declares the one setup step that receives the Application; IBaseIM inherits it.
 */
package com.syvovan.HaiJiang.im;

import android.app.Application;

public interface IInit {
    void  init(Application application);
}
