/*
 * Each server call becomes a lazy RxJava Observable. The public methods only name a path, a reply
 * type and alternating field names and values, then hand them to post. post does the HTTP work
 * only when subscribed: it builds a form body, adds the token from Constant.TOKEN, runs the
 * request synchronously on the io scheduler and parses the body with one shared Gson. Methods
 * whose reply wraps data build the generic HttpResponse type through http, so Gson fills data with
 * the right bean; getBookScore parses into a plain SimpleResponse instead.
 */
package com.home.myapplication.api;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.home.myapplication.constants.Constant;
import com.home.myapplication.mode.bean.AccountBean;
import com.home.myapplication.mode.bean.BookContentBean;
import com.home.myapplication.mode.bean.BookRollBean;
import com.home.myapplication.mode.bean.BookShelfBean;
import com.home.myapplication.mode.bean.BookShelfBtmBean;
import com.home.myapplication.mode.bean.ChapterBean;
import com.home.myapplication.mode.bean.DealHistoryBean;
import com.home.myapplication.mode.bean.DetailsBean;
import com.home.myapplication.mode.bean.LoginBean;
import com.home.myapplication.mode.bean.ReadHistoryBean;
import com.home.myapplication.mode.bean.ReadSubscriptBean;
import com.home.myapplication.mode.bean.SplashBean;
import com.home.myapplication.mode.callback.HttpResponse;
import com.home.myapplication.mode.callback.SimpleResponse;

import java.lang.reflect.Type;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's server calls: POST HOST + path with form fields and the token header, the JSON reply
 * parsed into the given type. Each Observable runs on io and delivers on the main thread.
 */
public class ServerApi {
    /**
     * One client and one Gson serve every call; OkHttpClient keeps a connection pool per instance,
     * so sharing it lets requests reuse connections.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final Gson gson = new Gson();

    /**
     * fields must come in name, value pairs, and each value is turned into text with
     * String.valueOf, so page 2 is sent as "2". An odd count makes fields[i + 1] throw inside
     * call, and the subscriber gets that as onError.
     */
    private static <T> Observable<T> post(final String path, final Type type, final Object... fields) {
        return Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                FormBody.Builder form = new FormBody.Builder();
                // The loop steps by two. For ("book_id", 7, "chapter_id", 3) it runs with i = 0
                // and i = 2 and adds book_id=7 and chapter_id=3; an empty fields array posts an
                // empty form.
                for (int i = 0; i < fields.length; i += 2) {
                    form.add((String) fields[i], String.valueOf(fields[i + 1]));
                }
                // The token is read here, on each subscription, so a token set after login reaches
                // every request subscribed later. HOST must end in a slash because the paths start
                // without one.
                Request request = new Request.Builder().url(URLConstans.HOST + path)
                        .header("token", Constant.TOKEN).post(form.build()).build();
                // try-with-resources closes the response and its body on every path, including the
                // throw below.
                try (Response response = client.newCall(request).execute()) {
                    // A status outside 200 to 299 becomes an IOException, so the subscriber sees
                    // onError instead of a parsed body.
                    if (!response.isSuccessful()) {
                        throw new java.io.IOException("HTTP " + response.code() + " " + path);
                    }
                    // string() reads the whole body, and Gson maps it onto type, for example
                    // HttpResponse<LoginBean> for getLogin.
                    return gson.fromJson(response.body().string(), type);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds the runtime type HttpResponse<data>. Given only HttpResponse.class, Gson would not
     * know what data holds and would parse it into generic maps.
     */
    private static Type http(Type data) {
        return TypeToken.getParameterized(HttpResponse.class, data).getType();
    }

    /**
     * With HttpResponse<Object>, the caller reads only code and msg; whatever data holds is parsed
     * into generic maps or lists.
     */
    public static Observable<HttpResponse<Object>> getVCode(String phone, String area) {
        return post("api/sendcode", http(Object.class), "phone", phone, "area", area);
    }

    public static Observable<HttpResponse<LoginBean>> getLogin(String phone, String code) {
        return post("api/login", http(LoginBean.class), "phone", phone, "code", code);
    }

    public static Observable<HttpResponse<AccountBean>> getAccountBody() {
        return post("api/account", http(AccountBean.class));
    }

    public static Observable<HttpResponse<BookShelfBean>> getBookShelf() {
        return post("api/bookshelf", http(BookShelfBean.class));
    }

    public static Observable<HttpResponse<BookShelfBtmBean>> getBookShelfBtm() {
        return post("api/bookshelf/bottom", http(BookShelfBtmBean.class));
    }

    public static Observable<HttpResponse<Object>> getBookShelfAdd(String bookId) {
        return post("api/bookshelf/add", http(Object.class), "book_id", bookId);
    }

    public static Observable<HttpResponse<Object>> getBookShelfRemove(String bookId) {
        return post("api/bookshelf/remove", http(Object.class), "book_id", bookId);
    }

    /**
     * bookIds is sent unchanged as one book_id field, so the caller must already join several ids
     * into that single string.
     */
    public static Observable<HttpResponse<Object>> getBookShelfDel(String bookIds) {
        return post("api/bookshelf/delete", http(Object.class), "book_id", bookIds);
    }

    public static Observable<HttpResponse<ReadHistoryBean>> getReadHistoryBody(int page, int pageSize) {
        return post("api/history", http(ReadHistoryBean.class), "page", page, "size", pageSize);
    }

    public static Observable<HttpResponse<ReadSubscriptBean>> getSubscript(int page) {
        return post("api/subscribe/list", http(ReadSubscriptBean.class), "page", page);
    }

    public static Observable<HttpResponse<Object>> getBookSubscribeAdd(String bookId) {
        return post("api/subscribe/add", http(Object.class), "book_id", bookId);
    }

    public static Observable<HttpResponse<Object>> getBookSubscribeRemove(String bookId) {
        return post("api/subscribe/remove", http(Object.class), "book_id", bookId);
    }

    public static Observable<HttpResponse<DetailsBean>> getBookDetails(int bookId) {
        return post("api/book/details", http(DetailsBean.class), "book_id", bookId);
    }

    /**
     * Parsed as a raw SimpleResponse, so only code and msg are read; the Void type argument
     * carries nothing.
     */
    public static Observable<SimpleResponse<Void>> getBookScore(String bookId, String score) {
        return post("api/book/score", SimpleResponse.class, "book_id", bookId, "score", score);
    }

    public static Observable<HttpResponse<ChapterBean>> getChapterList(int bookId, String sort, int page) {
        return post("api/book/chapters", http(ChapterBean.class), "book_id", bookId, "sort", sort, "page", page);
    }

    public static Observable<HttpResponse<BookContentBean>> getBookChapterInfo(int bookId, int chapterId) {
        return post("api/book/chapter", http(BookContentBean.class), "book_id", bookId, "chapter_id", chapterId);
    }

    public static Observable<HttpResponse<Object>> getBookPaid(int bookId, int chapterId) {
        return post("api/book/buy", http(Object.class), "book_id", bookId, "chapter_id", chapterId);
    }

    public static Observable<HttpResponse<Object>> getBookChapterRead(int bookId, int chapterId) {
        return post("api/book/read", http(Object.class), "book_id", bookId, "chapter_id", chapterId);
    }

    public static Observable<HttpResponse<BookShelfBtmBean>> getBooks(String list, int page) {
        return post("api/books", http(BookShelfBtmBean.class), "list", list, "page", page);
    }

    public static Observable<HttpResponse<SplashBean>> getVersion() {
        return post("api/version", http(SplashBean.class));
    }

    public static Observable<HttpResponse<DealHistoryBean>> getDeals(int page) {
        return post("api/deals", http(DealHistoryBean.class), "page", page);
    }

    public static Observable<HttpResponse<BookRollBean>> getRolls(int page) {
        return post("api/rolls", http(BookRollBean.class), "page", page);
    }
}
