/*
 * Declares a Retrofit multipart POST to a full address given on each call. Each map entry is sent
 * as a named form part, followed by the file part, and the raw response body comes back
 * unconverted.
 */
package core.common.app.http.base.service;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

/**
 * Browser-form upload: the form fields and the file as one multipart POST.
 */
public interface FileUploadService {

    @Multipart
    @POST
    Call<ResponseBody> uploadFile(@Url String url, @PartMap Map<String, RequestBody> params, @Part MultipartBody.Part file);
}
