/*
 * Request built on the core request base class; it adds the current time to the body at
 * construction and targets the URL given by h_2.AK().
 */
package com.kwad.components.ad.a;

import com.kwad.sdk.h_2;

import unnamed.StringDecoder;

public final class a_2 extends com.kwad.components.core.request.a_2 {

  public a_2(com.kwad.components.core.request.model.a_2 model) {
    super(model);
    // The timestamp is taken when the object is constructed, not when it is sent.
    putBody(StringDecoder.timber(""), System.currentTimeMillis());
  }

  @Override
  public final String getUrl() {
    return h_2.AK();
  }
}
