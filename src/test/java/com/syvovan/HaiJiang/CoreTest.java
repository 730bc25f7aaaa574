/*
 * Checks two background jobs end to end against the stub server inherited from JobTest: a
 * published post's picture and author head reaching a home feed row, and a large photo shrinking
 * before upload. The first test posts through the backend, builds MainActivity, finds the list
 * inside the home fragment's HomeTuijianFragment child, and polls layout until row 1 shows the
 * expected pixels. The second writes a noisy PNG to the cache dir, uploads it through BaseModel,
 * and inspects the stored upload while holding the store's lock.
 */
package com.syvovan.HaiJiang;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.syvovan.HaiJiang.core.app.MyApplication;
import com.syvovan.HaiJiang.core.base.model.BaseModel;
import com.syvovan.HaiJiang.core.net.HttpMap;
import com.syvovan.HaiJiang.core.net.ModelCallback;
import com.syvovan.HaiJiang.forum.home.view.activity.MainActivity;
import com.syvovan.HaiJiang.forum.home.view.fragment.HomeFragment;
import com.syvovan.HaiJiang.forum.home.view.fragment.HomeTuijianFragment;
import com.syvovan.HaiJiang.stubserver.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Core jobs the screens rest on but do not look at: pictures loaded into rows, large photos sent compressed. */
public class CoreTest extends JobTest {

    /**
     * Publishes a post through the backend, then polls the laid-out home list until row 1 shows
     * its picture and the author head; native graphics mode is what lets getPixel return the drawn
     * colours.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels
    public void feedRowShowsThePostPictureAndTheRoundAuthorHead() {
        // The token returned by loginAs authorises the AddDynamic call below.
        String token = loginAs("13800000001").getAtoken();
        // ImgUrls is built from the stub server's base URL by swapping the api segment for an
        // image path, so the picture is served by the same stub; the test expects it to show red
        // at its centre.
        post("HomePageAPI/AddDynamic", "DynClassID", "5", "DynTitle", "红色", "DynContent", "",
                "ImgUrls", server.baseUrl().replace("/api/", "/img/300x200/ff0000.png"), "atoken", token);
        // setup() runs the activity through create, start and resume, so its fragments are
        // attached before they are looked up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home");
        // rv stays null when no HomeTuijianFragment child is attached.
        RecyclerView rv = null;
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof HomeTuijianFragment) {
                rv = f.getView().findViewById(R.id.rv_data);
            }
        }
        // Copied into a local that is never reassigned, because the lambda below cannot capture
        // rv, which the loop reassigns.
        RecyclerView list = rv;
        // Each poll measures and lays out at 1080 by 1920 so the RecyclerView binds rows; without
        // a layout pass findViewHolderForAdapterPosition returns null.
        waitUntil(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            // The check is on adapter position 1, the row the test expects to hold the new post.
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
            // Both images arrive asynchronously, so the poll passes only once both centres read
            // the expected colours; centre returns 0 while a view has no bitmap yet.
            return row != null && centre(row.itemView, R.id.iv_bg) == Color.RED
                    && centre(row.itemView, R.id.iv_head) == 0xffff98b4;
        });
        // the author's head is cut round
        Bitmap head = ((BitmapDrawable) ((ImageView) list.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.iv_head)).getDrawable()).getBitmap();
        // Alpha 0 at the corner shows the head bitmap was clipped outside the circle instead of
        // being drawn as the square source.
        assertEquals(0, Color.alpha(head.getPixel(0, 0)));
    }

    /**
     * Builds a 1200 by 1600 image of random pixels that PNG cannot shrink much, then checks that
     * what reaches the server is smaller and keeps the 3:4 shape.
     */
    @Test
    public void aLargePhotoIsSentCompressed() throws Exception {
        loginAs("13800000001");
        BufferedImage noise = new BufferedImage(1200, 1600, BufferedImage.TYPE_INT_RGB);
        // Seed 1 makes the noise, and so the file size, the same on every run.
        Random random = new Random(1);
        for (int y = 0; y < noise.getHeight(); y++) {
            for (int x = 0; x < noise.getWidth(); x++) {
                noise.setRGB(x, y, random.nextInt(0xffffff));
            }
        }
        File photo = new File(MyApplication.getApplication().getCacheDir(), "photo.png");
        ImageIO.write(noise, "png", photo);
        // Guards the premise: the source is over 512000 bytes, so a smaller stored file shows
        // compression rather than a small input.
        assertTrue(photo.length() > 512000);

        HttpMap params = new HttpMap();
        // filetype 1 is matched below as FileType 1 when the stored record is looked up.
        params.put("filetype", 1);
        // A one-element array lets the anonymous callback store the reply that the wait lambda
        // reads.
        String[] reply = new String[1];
        new BaseModel().upload("UploadAPI/FileUpload", photo.getPath(), params, new ModelCallback<String>() {
            @Override
            public void onSuccess(String request) {
                reply[0] = request;
            }
        });
        waitUntil(() -> reply[0] != null);
        Store db = server.store();
        synchronized (db) {
            // first returns the earliest upload matching user id 10001 and file type 1, the
            // account this test expects the login to map to.
            Map<String, Object> file = db.uploads.first(u -> Store.I(u, "Uid") == 10001 && Store.I(u, "FileType") == 1);
            assertTrue(((byte[]) file.get("Bytes")).length < photo.length());
            // The delta of 8 allows for rounding: a 1200 by 1600 source scaled to 600 by 800 gives
            // 4 × 600 = 2400 and 3 × 800 = 2400, so near equality means the 3:4 ratio survived.
            assertEquals(4 * Store.I(file, "ImgWidth"), 3 * Store.I(file, "ImgHeight"), 8);
        }
    }

    /** The colour in the middle of the picture an image view shows, or 0 before it has one. */
    private static int centre(View row, int id) {
        Drawable d = ((ImageView) row.findViewById(id)).getDrawable();
        // instanceof is false for null too, so a view with no drawable also reads as 0.
        if (!(d instanceof BitmapDrawable)) {
            return 0;
        }
        Bitmap b = ((BitmapDrawable) d).getBitmap();
        // Integer division picks the middle pixel; a 300 by 200 bitmap gives (150, 100).
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }
}
