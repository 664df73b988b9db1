// Stand-in for the ConvenientBanner library (com.bigkoo.convenientbanner): CBViewHolderCreator makes a new
// Holder for each banner page (e.g. a holder's no-argument constructor, {@code MyHolder::new}).
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<T> {

    Holder<T> createHolder();
}
