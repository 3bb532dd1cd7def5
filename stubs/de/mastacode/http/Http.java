/*
 * Stand-in for de.mastacode.http.Http, which no registry serves: only the calls the app makes.
 * get(url) or post(url), use(client), data(name, value), asString(). The request goes through the
 * Apache HttpClient it is given; POST sends the data as form fields, GET sends none.
 */
package de.mastacode.http;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public final class Http {

    public static Request get(String url) {
        return new Request(new HttpGet(url));
    }

    public static Request post(String url) {
        return new Request(new HttpPost(url));
    }

    public static final class Request {
        private final HttpRequestBase request;
        private final List<NameValuePair> fields = new ArrayList<NameValuePair>();
        private HttpClient client;

        Request(HttpRequestBase request) {
            this.request = request;
        }

        public Request use(HttpClient client) {
            this.client = client;
            return this;
        }

        /** A null value is sent as the bare name. */
        public Request data(String name, String value) {
            fields.add(new BasicNameValuePair(name, value));
            return this;
        }

        public String asString() throws IOException {
            if (request instanceof HttpPost) {
                ((HttpPost) request).setEntity(new UrlEncodedFormEntity(fields, "UTF-8"));
            }
            return EntityUtils.toString(client.execute(request).getEntity(), "UTF-8");
        }
    }
}
