/*
 * Intercepts each method annotated with @Permission and delays its body until a permission request
 * reports back. The around advice finds a Context from the intercepted object: the object itself
 * if it is a Context, otherwise the host activity of a support or platform Fragment. It then
 * passes the annotation's permissions and request code to PermissionActivity together with a
 * PermissionImpl callback. That callback keeps the join point, so the original body runs later
 * from ganted instead of inside the advice. On the other two outcomes, it reflectively calls the
 * target's own @PermissionCancel or @PermissionDenied methods whose requestCode matches.
 */
package com.syvovan.HaiJiang.aop.aspect.permission;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.syvovan.HaiJiang.aop.PermissionActivity;
import com.syvovan.HaiJiang.aop.annotation.permission.Permission;
import com.syvovan.HaiJiang.aop.annotation.permission.PermissionCancel;
import com.syvovan.HaiJiang.aop.annotation.permission.PermissionDenied;
import com.syvovan.HaiJiang.aop.util.IPermissionLinstener;
import com.syvovan.HaiJiang.aop.util.PermissionUtils;

import java.lang.reflect.Method;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

@Aspect
public class PermissionAspect {

    @Pointcut("execution(@com.syvovan.HaiJiang.aop.annotation.permission.Permission * *(..))")
    public void requestPermission() {
    }

    /**
     * The advice never calls proceed itself, so the caller of the annotated method returns at once
     * and the body runs only if the callback's ganted is invoked.
     */
    @Around("requestPermission()")
    public void aroundJointPoint(final ProceedingJoinPoint joinPoint) {

        Object object = joinPoint.getThis();
        Context context = null;

        // A Context target is used as it is; a Fragment supplies its host activity instead, which
        // is null while the fragment is not attached.
        if (joinPoint.getThis() instanceof Context) {
            context = (Context) joinPoint.getThis();
        } else if (joinPoint.getThis() instanceof Fragment) {
            Fragment fragment = (Fragment) object;
            context = fragment.getActivity();
        } else if (joinPoint.getThis() instanceof android.app.Fragment) {
            android.app.Fragment fragment = (android.app.Fragment) object;
            context = fragment.getActivity();
        }

        //获取到需要申请的权限
        Permission permission = ((MethodSignature) joinPoint.getSignature()).getMethod().getAnnotation(Permission.class);
        // When no Context was found (a plain object or a detached fragment), the call is dropped
        // quietly and the annotated method never runs.
        if (context == null || permission == null) return;

        // The same request code goes to the request and to the callback, where it decides which
        // cancel or denied handlers fire.
        PermissionActivity.requestPremission(context, permission.value(), permission.requestCode(), new PermissionImpl(joinPoint, object, context, permission.requestCode()));

    }


    /**
     * Non-static inner class that keeps, for a single request, everything needed to finish or
     * replace the intercepted call later.
     */
    class PermissionImpl implements IPermission {
        private ProceedingJoinPoint joinPoint;
        private Object object;
        private Context context;
        private int requestCode;

        public PermissionImpl(ProceedingJoinPoint joinPoint, Object object, Context context, int requestCode) {
            this.joinPoint = joinPoint;
            this.object = object;
            this.context = context;
            this.requestCode = requestCode;
        }

        @Override
        public void ganted() {
            try {
                // Runs the original annotated method body; anything it throws is only printed and
                // never reaches the original caller.
                joinPoint.proceed();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }

        @Override
        public void cancled() {
            // Invokes each @PermissionCancel method declared on the target whose requestCode
            // equals this request's code; e.g. a request with code 5 fires a handler marked
            // requestCode 5 but not one marked 7.
            PermissionUtils.invokAnnotation(object, PermissionCancel.class, new IPermissionLinstener() {
                @Override
                public boolean hasPerMission(Method method) {
                    // getAnnotation cannot return null here, because invokAnnotation passes only
                    // methods that carry this annotation.
                    PermissionCancel permissionCancel = method.getAnnotation(PermissionCancel.class);
                    return permissionCancel.requestCode() == requestCode;
                }
            });
        }

        @Override
        public void denied() {
            // Only @PermissionDenied methods whose requestCode equals this request's code are
            // invoked.
            PermissionUtils.invokAnnotation(object, PermissionDenied.class, new IPermissionLinstener() {
                @Override
                public boolean hasPerMission(Method method) {
                    // Non-null for the same reason as in cancled: only methods with
                    // @PermissionDenied reach this filter.
                    PermissionDenied permissionDenied = method.getAnnotation(PermissionDenied.class);
                    return permissionDenied.requestCode() == requestCode;
                }
            });
        }
    }

}
