/*
 * Tests the background upload service, which posts each pending UpLoadEntity row as a multipart
 * form to the URL stored in that row and then reports the file to the callback path. @Before binds
 * the database to a fresh activity and empties the table. pending() writes a local file and queues
 * its row, and start() calls startUpload, takes the service intent it produced and runs the
 * service with it. Each test then polls the backend request log and the table until the run
 * settles.
 */
package com.soltatro.framework.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lanrivia.store.backend.BackendServer;
import com.lanrivia.store.testing.AppTest;
import com.soltatro.library.db.UpLoadEntityDao;
import com.soltatro.library.db.entity.UpLoadEntity;
import com.soltatro.library.db.manager.DaoManager;
import com.soltatro.library.db.manager.DatabaseManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class UpLoadIntentServiceTest extends AppTest {
    /**
     * Form post path; each row stores the backend base URL plus this path as its upload address,
     * so every form request lands here.
     */
    private static final String FORM = "/obs/";
    private static final String TAGS = "/v1/supplier/resources/callbackFile";
    private Activity activity;
    private UpLoadEntityDao dao;

    @Before
    public void openDatabase() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        DatabaseManager.getInstance().init(activity);
        dao = DaoManager.getInstance().getUploadFileDao();
        // Rows left by an earlier test would be uploaded as well and would break the request
        // counts.
        dao.deleteAll();
    }

    /** A pending upload of a local file named name, its form posted to the backend stand-in. */
    private void pending(String name) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        Files.write(file.toPath(), ("bytes of " + name).getBytes(StandardCharsets.UTF_8));
        // Every field is tagged with the file name, so each form and callback body can be matched
        // back to its file.
        dao.insert(new UpLoadEntity(null, "shop/" + name, "image/jpeg", "public-read", "policy-" + name,
                "sig-" + name, "AK-1", file.getPath(), backend.baseUrl() + FORM, "id-" + name, "md5-" + name));
    }

    private UpLoadIntentService start() {
        UpLoadIntentService.startUpload(activity);
        Intent intent = shadowOf(activity.getApplication()).getNextStartedService();
        // Under Robolectric, startUpload only records the intent, so the service is built and
        // given one start command by hand with that intent.
        return Robolectric.buildService(UpLoadIntentService.class, intent).create().startCommand(0, 1).get();
    }

    @Test
    public void uploadsBothFormsTagsThemAndEmptiesTheTable() throws Exception {
        backend.status(FORM, 204);
        backend.put(TAGS, "{\"code\":\"00000000\",\"msg\":\"\",\"data\":null}");
        pending("a.jpg");
        pending("b.jpg");

        start();
        await(() -> backend.requests(TAGS).size() == 2 && dao.loadAll().isEmpty());

        List<String> forms = new ArrayList<>();
        for (BackendServer.Request r : backend.requests(FORM)) forms.add(r.bodyText());
        assertEquals(2, forms.size());
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            // Forms may arrive in either order, so each file's form is chosen by its object key.
            String form = forms.get(forms.get(0).contains("shop/" + name) ? 0 : 1);
            for (String field : new String[]{"key\"", "content-type\"", "x-obs-acl\"", "policy\"", "signature\"", "accessKeyId\""}) {
                assertTrue(field, form.contains("name=\"" + field));
            }
            assertTrue(form.contains("shop/" + name) && form.contains("sig-" + name) && form.contains("public-read"));
            assertTrue(form.contains("filename=\"" + name + "\"") && form.contains("bytes of " + name));
        }
        // The two callback bodies are joined because their order is not fixed; a's fileId and b's
        // md5 tag must both appear.
        String tags = backend.requests(TAGS).get(0).bodyText() + backend.requests(TAGS).get(1).bodyText();
        assertTrue(tags, tags.contains("\"fileId\":\"id-a.jpg\"") && tags.contains("\"tagList\":[\"md5-b.jpg\"]"));

        // The extra wait and idle after the table empties shows that the run does not post the
        // files a second time.
        Thread.sleep(300);
        idle();
        assertEquals(2, backend.requests(FORM).size());
    }

    @Test
    public void serviceStaysUpUntilTheUploadRunEnds() throws Exception {
        backend.status(FORM, 204);
        backend.put(TAGS, "{\"code\":\"00000000\",\"msg\":\"\",\"data\":null}");
        pending("d.jpg");

        UpLoadIntentService service = start();
        // isStoppedBySelf only becomes true once the service calls stopSelf, and by then the row
        // must be gone and its single callback sent.
        await(() -> shadowOf(service).isStoppedBySelf());
        assertTrue(dao.loadAll().isEmpty());
        assertEquals(1, backend.requests(TAGS).size());
    }

    @Test
    public void failedPostKeepsItsRecordAndStopsAfterTheRetryRounds() throws Exception {
        backend.status(FORM, 500);
        pending("c.jpg");

        start();
        // With every form post answered with 500, exactly three attempts are made, and the extra
        // wait shows that no fourth follows. The row is kept and no callback is sent.
        await(() -> backend.requests(FORM).size() >= 3);
        Thread.sleep(300);
        idle();

        assertEquals(3, backend.requests(FORM).size());
        assertEquals(0, backend.requests(TAGS).size());
        assertEquals("shop/c.jpg", dao.loadAll().get(0).getObjectKey());
    }
}
