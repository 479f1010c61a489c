/*
 * Network request built from a string and a list of strings, which go into the body as a plain
 * value and as a JSON array. buildBaseBody fills fixed values plus the API version and version
 * code from ServiceProvider.get(f.class). buildBaseHeader adds a header only while
 * com.kwad.framework.a.a_2.oy is true.
 */
package com.kwad.components.ad.a;

import com.kwad.sdk.components.DevelopMangerComponents;
import com.kwad.sdk.core.network.b_2;
import com.kwad.sdk.h_2;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.a.f;

import java.util.List;

import org.json.JSONArray;

import unnamed.StringDecoder;

public final class b extends b_2 {

  public b(String str, List<String> list) {
    putBody(StringDecoder.timber(""), str);
    // JSONArray's collection constructor turns the list into a JSON array with one entry per
    // element.
    JSONArray jsonArray = new JSONArray(list);
    putBody(StringDecoder.timber(""), jsonArray);
  }

  @Override
  public final void buildBaseBody() {
    putBody(StringDecoder.timber(""), StringDecoder.timber(""));
    putBody(StringDecoder.timber(""), StringDecoder.timber(""));
    putBody(StringDecoder.timber(""), 3037600);
    // Both version values are fetched from ServiceProvider again on each call to buildBaseBody.
    putBody(StringDecoder.timber(""), ServiceProvider.get(f.class).getApiVersion());
    putBody(StringDecoder.timber(""), ServiceProvider.get(f.class).getApiVersionCode());
    putBody(StringDecoder.timber(""), 1);
  }

  @Override
  public final void buildBaseHeader() {
    // When the flag is false, this override adds no header at all.
    if (com.kwad.framework.a.a_2.oy) {
      com.kwad.sdk.components.d.f(DevelopMangerComponents.class);
      addHeader(StringDecoder.timber(""), StringDecoder.timber(""));
    }
  }

  @Override
  public final String getUrl() {
    return h_2.AL();
  }
}
