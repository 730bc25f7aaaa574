/*
 * Wraps the camera-launch body of PhotoActivity as an AspectJ around-closure; run takes the
 * activity and join point out of its state array and calls openCamera_aroundBody0.
 */
package com.syvovan.HaiJiang.forum.issue.view.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PhotoActivity$AjcClosure1 extends AroundClosure {
      public PhotoActivity$AjcClosure1(Object[] args) {
            super(args);
      }

      public Object run(Object[] args) {
            PhotoActivity.openCamera_aroundBody0((PhotoActivity)this.state[0], (JoinPoint)this.state[1]);
            return null;
      }
}
