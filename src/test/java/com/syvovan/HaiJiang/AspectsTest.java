/*
 * Drives the app's AspectJ advice by hand, along with its layout factory and its view-binding
 * processor, against Robolectric activities and the login and wait helpers of the JobTest base.
 * joinPoint builds a ProceedingJoinPoint whose proceed() runs a Runnable, so each test can count
 * whether the advised body ran. The permission advice answers by starting PermissionActivity,
 * which openGate builds from the captured intent so its result callback can be fed by hand. The
 * processor test runs javac in processing-only mode and compares the generated binder with the
 * checked-in one through bindings, which reduces each to field, view id and click flag.
 */
package com.syvovan.HaiJiang;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.syvovan.HaiJiang.aop.PermissionActivity;
import com.syvovan.HaiJiang.aop.annotation.Login;
import com.syvovan.HaiJiang.aop.annotation.dialog.DialogView;
import com.syvovan.HaiJiang.aop.annotation.permission.Permission;
import com.syvovan.HaiJiang.aop.annotation.permission.PermissionCancel;
import com.syvovan.HaiJiang.aop.annotation.permission.PermissionDenied;
import com.syvovan.HaiJiang.aop.aspect.LoginJectAspect;
import com.syvovan.HaiJiang.aop.aspect.ShowDialogAspect;
import com.syvovan.HaiJiang.aop.aspect.permission.PermissionAspect;
import com.syvovan.HaiJiang.core.app.MyApplication;
import com.syvovan.HaiJiang.core.auto.widget.AutoLinearLayout;
import com.syvovan.HaiJiang.core.dialog.Init;
import com.syvovan.HaiJiang.core.dialog.OnClickAnnotation;
import com.syvovan.HaiJiang.core.layout.LayoutFactory;
import com.syvovan.HaiJiang.core.layout.anim.AnimManager;
import com.syvovan.HaiJiang.core.utils.SPUtils;
import com.syvovan.HaiJiang.forum.home.view.activity.MainActivity;
import com.syvovan.HaiJiang.forum.home.view.activity.SearchActivity;
import com.syvovan.HaiJiang.forum.user.view.activity.LoginActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The core's aspects, the layout factory and the binder processor, as the app's screens use them. */
public class AspectsTest extends JobTest {

    @Test
    public void refusedPermissionRunsTheTargetsHandlers() {
        GateActivity target = Robolectric.buildActivity(GateActivity.class).create().get();
        // The advice does not run takePhoto here; it starts the gate activity, which openGate then
        // takes from the target's started intents.
        PermissionAspect.aspectOf().aroundJointPoint(joinPoint(target, "takePhoto", "", () -> target.ran++));
        PermissionActivity gate = openGate(target);
        // Code 7 matches takePhoto's @Permission, so only handlers annotated with requestCode 7
        // count; otherDenied staying 0 shows the advice filters by code and does not call every
        // @PermissionDenied method.
        gate.onRequestPermissionsResult(7, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(1, target.denied);
        assertEquals(0, target.otherDenied);

        // Once the system would show a rationale, the same denied result is reported to the
        // @PermissionCancel handlers rather than the @PermissionDenied ones.
        shadowOf(target.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        PermissionAspect.aspectOf().aroundJointPoint(joinPoint(target, "takePhoto", "", () -> target.ran++));
        gate = openGate(target);
        gate.onRequestPermissionsResult(7, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(gate.isFinishing());
        assertEquals(1, target.cancelled);
        assertEquals(0, target.otherCancelled);
        // The counter stays 0 after both refusals, so proceed() was never called on a refused
        // permission.
        assertEquals(0, target.ran);

        // a result whose arrays differ in length still closes the invisible gate
        PermissionAspect.aspectOf().aroundJointPoint(joinPoint(target, "takePhoto", "", () -> target.ran++));
        gate = openGate(target);
        gate.onRequestPermissionsResult(7, new String[]{Manifest.permission.CAMERA}, new int[0]);
        assertTrue(gate.isFinishing());
    }

    /**
     * Within a round, two quick taps must start SearchActivity once. The two-second sleeps keep
     * rounds apart in wall-clock time, so the single tap of the second round is not swallowed by
     * the first round's taps.
     */
    @Test
    public void searchButtonTappedTwiceOpensSearchOnce() throws Exception {
        loginAs("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Thread.sleep(2100);
        assertEquals(1, searchesOpened(main, 2));
        Thread.sleep(2100);
        assertEquals(1, searchesOpened(main, 1));
    }

    @Test
    public void loginCheckOpensLoginWhenLoggedOut() {
        MyApplication app = MyApplication.getApplication();
        int[] ran = new int[1];
        LoginJectAspect.aspectOf().weaveJoinPoint(joinPoint(new LoginHost(), "follow", "", () -> ran[0]++));
        assertEquals(0, ran[0]);
        // The login screen is started through the application context, so the check reads the
        // Application's shadow rather than an activity's.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // The advice reads the isLogin preference on each call, so changing it between calls is
        // enough to switch the outcome.
        SPUtils.put(app, "isLogin", true);
        LoginJectAspect.aspectOf().weaveJoinPoint(joinPoint(new LoginHost(), "follow", "", () -> ran[0]++));
        assertEquals(1, ran[0]);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void dialogViewRunsTheMethodAfterContinue() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        DialogHost host = new DialogHost();
        int[] ran = new int[1];
        // paramTypes names delete's single Activity parameter, and the activity passed as an
        // argument gives the dialog a window to show in.
        ShowDialogAspect.aspectOf().weaveJoinPoint(joinPoint(host, "delete", "android.app.Activity",
                () -> ran[0]++, activity));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("删除这条动态？", ((TextView) dialog.findViewById(R.id.infoTv)).getText().toString());
        // Cancel runs the @OnClickAnnotation handler but does not proceed; only the view named by
        // continueResId, OkTv, runs the body and dismisses the dialog.
        dialog.findViewById(R.id.cancelTv).performClick();
        assertEquals(1, host.clicks);
        assertEquals(0, ran[0]);
        dialog.findViewById(R.id.OkTv).performClick();
        assertEquals(1, ran[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void appScreensInflateThroughTheLayoutFactory() throws Exception {
        // Robolectric gives each test a new Application but keeps the app's statics, so the
        // process-wide AnimManager is made again for this test's application as at a process start.
        Field instance = AnimManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        AnimManager.init(MyApplication.getApplication());
        // setup() inflates the login layout, so the Factory2 found on the inflater is the one the
        // activity installed before inflating.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LayoutInflater.Factory2 factory = activity.getLayoutInflater().getFactory2();
        assertTrue(factory instanceof LayoutFactory);
        assertTrue(activity.findViewById(R.id.xieyiTv) instanceof AppCompatTextView);

        // With anim set to scaleX, a press should scale the view to 1.2 and a release back to 1.
        // bury_point makes the factory attach a touch listener that logs under the
        // BuryPointTouchListener tag.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.anim, "scaleX").addAttribute(R.attr.bury_point, "true").build();
        View button = factory.onCreateView(null, "TextView", activity, attrs);
        assertTrue(button instanceof AppCompatTextView);
        touch(button, MotionEvent.ACTION_DOWN);
        // Robolectric's main looper runs in paused time, so idleFor moves the clock 300 ms forward
        // to let the scale animation reach its end value before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(1.2f, button.getScaleX(), 0.01f);
        touch(button, MotionEvent.ACTION_UP);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(1f, button.getScaleX(), 0.01f);
        assertTrue(ShadowLog.getLogsForTag("BuryPointTouchListener").size() > 0);

        // isAuto tells the factory to replace a LinearLayout with its auto-sizing subclass.
        AttributeSet auto = Robolectric.buildAttributeSet().addAttribute(R.attr.isAuto, "true").build();
        assertTrue(factory.onCreateView(null, "LinearLayout", activity, auto) instanceof AutoLinearLayout);
    }

    @Test
    public void binderProcessorWritesTheKeptBinder() throws Exception {
        // A relative path resolves against the working directory, so the test expects to run from
        // the app module directory.
        File src = new File("src/main/java/com/syvovan/HaiJiang/forum/issue/adapter/TagAdapter.java");
        File out = Files.createTempDirectory("bind").toFile();
        String cp = System.getProperty("java.class.path");
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        // -proc:only runs the annotation processors without compiling classes. The test classpath
        // doubles as processor path, -s puts generated sources in the temp directory, and
        // -AmoduleName passes an option the processor reads. A return code of 0 means no errors.
        int rc = javac.run(null, null, null, "-proc:only", "-AmoduleName=app", "-cp", cp,
                "-processorpath", cp, "-processor",
                "com.syvovan.HaiJiang.inject.processor.BindViewProcessor",
                "-s", out.getPath(), src.getPath());
        assertEquals(0, rc);
        String made = new String(Files.readAllBytes(new File(out,
                "com/syvovan/HaiJiang/bind/TagAdapter_BindView.java").toPath()), StandardCharsets.UTF_8);
        String kept = new String(Files.readAllBytes(new File(
                "src/main/java/com/syvovan/HaiJiang/bind/TagAdapter_BindView.java").toPath()), StandardCharsets.UTF_8);
        // Only the extracted maps are compared, so formatting, ordering or a literal id against an
        // R.id reference do not fail the test.
        assertEquals(bindings(kept), bindings(made));
    }

    // ---- helpers ----

    /** The permission screen the aspect asked for, created as the system would start it. */
    private static PermissionActivity openGate(Activity from) {
        // getNextStartedActivity consumes the intent, so each permission round sees only the gate
        // it opened itself.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), intent.getComponent().getClassName());
        PermissionActivity gate = Robolectric.buildActivity(PermissionActivity.class, intent).create().get();
        // A gate that is not finishing right after create() is waiting for the permission result
        // that the test then feeds in.
        assertFalse(gate.isFinishing());
        return gate;
    }

    private static int searchesOpened(MainActivity main, int taps) {
        // Empties the queue of started intents so that the count below covers only the taps.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // earlier starts
        }
        for (int i = 0; i < taps; i++) {
            main.findViewById(R.id.rightRl).performClick();
            shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's own debounce lets the next tap through
        }
        int opened = 0;
        Intent next;
        // Every intent started since the taps is consumed, and only those naming SearchActivity
        // are counted.
        while ((next = shadowOf(main).getNextStartedActivity()) != null) {
            if (SearchActivity.class.getName().equals(next.getComponent().getClassName())) {
                opened++;
            }
        }
        return opened;
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // The event is dispatched straight to the view at (1,1) with the current uptime, so its
        // touch listeners see it without any window hit-testing.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
    }

    /**
     * What ajc weaves in front of an annotated method (as in the woven PhotoActivity): the
     * method's join point, whose proceed() runs the body.
     */
    private static ProceedingJoinPoint joinPoint(Object target, String method, String paramTypes,
                                                 Runnable body, Object... args) {
        // The static part describes a method execution with signature parts for modifiers, name,
        // declaring class, parameter types, no parameter names, no exceptions and a void return,
        // as an aspect would read them.
        Factory f = new Factory("AspectsTest.java", target.getClass());
        JoinPoint.StaticPart sp = f.makeSJP("method-execution", f.makeMethodSig("0", method,
                target.getClass().getName(), paramTypes, "", "", "void"), 0);
        JoinPoint jp = Factory.makeJP(sp, target, target, args);
        // proceed() on the linked join point calls this closure's run, so proceeding executes body
        // and returns null like a void method.
        return new AroundClosure(new Object[]{jp}) {
            @Override
            public Object run(Object[] state) {
                body.run();
                return null;
            }
        }.linkClosureAndJoinPoint(69648);
    }

    /** Field name to (view id, click listener) as a binder sets them. */
    private static Map<String, String> bindings(String binder) throws Exception {
        Map<String, String> m = new TreeMap<>();
        // Matches lines such as adapter.nameTv = (TextView) view.findViewById(R.id.nameTv): group
        // 1 is the field and group 2 the id, either an R.id reference or a literal integer.
        Matcher find = Pattern.compile("adapter\\.(\\w+)\\s*=\\s*(?:\\(\\w+\\)\\s*)?\\w+\\.findViewById\\(([\\w.]+)\\)")
                .matcher(binder);
        while (find.find()) {
            String id = find.group(2);
            // Resolving R.id names through reflection makes both forms the same int. For the
            // example above, the entry is nameTv mapped to that int, with " click" added if
            // adapter.nameTv.setOnClickListener appears anywhere in the source.
            int value = id.startsWith("R.id.")
                    ? R.id.class.getField(id.substring(5)).getInt(null) : Integer.parseInt(id);
            boolean click = Pattern.compile("adapter\\." + find.group(1) + "\\s*\\.setOnClickListener")
                    .matcher(binder).find();
            m.put(find.group(1), value + (click ? " click" : ""));
        }
        // Two empty maps would compare equal, so a pattern that matches nothing must fail here
        // instead.
        assertFalse(m.isEmpty());
        return m;
    }

    public static class GateActivity extends Activity {
        /**
         * One counter per handler. The code-8 handlers exist only to show that results for code 7
         * do not reach them.
         */
        int ran, denied, otherDenied, cancelled, otherCancelled;

        @Permission(value = Manifest.permission.CAMERA, requestCode = 7)
        void takePhoto() {
        }

        @PermissionDenied(requestCode = 7)
        void onDenied() {
            denied++;
        }

        @PermissionDenied(requestCode = 8)
        void onOtherDenied() {
            otherDenied++;
        }

        @PermissionCancel(requestCode = 7)
        void onCancel() {
            cancelled++;
        }

        @PermissionCancel(requestCode = 8)
        void onOtherCancel() {
            otherCancelled++;
        }
    }

    static class LoginHost {
        @Login
        void follow() {
        }
    }

    static class DialogHost {
        int clicks;

        /**
         * The dialog inflates dialog_show_info2, and tapping OkTv is what lets the annotated
         * method proceed.
         */
        @DialogView(value = R.layout.dialog_show_info2, continueResId = R.id.OkTv)
        void delete(Activity activity) {
        }

        /**
         * Called with the inflated root before the dialog shows, which is where the dialog's text
         * comes from.
         */
        @Init
        void init(View root) {
            ((TextView) root.findViewById(R.id.infoTv)).setText("删除这条动态？");
        }

        @OnClickAnnotation(R.id.cancelTv)
        void cancel(View view, Dialog dialog) {
            clicks++;
        }
    }
}
