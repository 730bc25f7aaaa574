/*
 * Runs a runtime permission request in its own activity and reports the outcome to a listener kept
 * in a static field. requestPremission stores the listener and launches the activity with the
 * permissions and the request code. onCreate then either reports an immediate grant or asks the
 * system, and onRequestPermissionsResult maps the answer to ganted, denied or cancled. Every path
 * ends in finish, which clears the listener.
 */
package com.syvovan.HaiJiang.aop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import com.syvovan.HaiJiang.aop.aspect.permission.IPermission;
import com.syvovan.HaiJiang.aop.util.PermissionUtils;

public class PermissionActivity extends Activity {

	public static void requestPremission(Context context, String[] permission, int code, IPermission iPermission){
		permissionListener = iPermission;
		Intent intent = new Intent(context, PermissionActivity.class);
		// NEW_TASK lets a non-Activity context, such as the application, start this activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("code", code);
		intent.putExtra("permissions", permission);
		context.startActivity(intent);
	}

	private static IPermission permissionListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// With no stored listener there is nothing to report to, so the activity closes at once.
		if (permissionListener == null){
			finish();
			return;
		}
		
		String[] permissions = getIntent().getStringArrayExtra("permissions");
		int code = getIntent().getIntExtra("code", 180099476);

		if (PermissionUtils.hasPermission(this, permissions)){
			permissionListener.ganted();
			finish();
		}else {
			ActivityCompat.requestPermissions(this, permissions, code);
		}


	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		if (PermissionUtils.verifyPermission(this, grantResults)){
			permissionListener.ganted();
			finish();
		}else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, permissions)){
			if (permissions.length != grantResults.length){
				finish();
				return;
			}

			permissionListener.denied();
			finish();
		}else {
			permissionListener.cancled();
			finish();
		}

	}

	@Override
	public void finish() {
		permissionListener = null;
		super.finish();
	}
}
