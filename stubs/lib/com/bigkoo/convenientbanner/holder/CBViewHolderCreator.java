// Stand-in for ConvenientBanner 2.x's CBViewHolderCreator (com.bigkoo.convenientbanner.holder): makes
// a new Holder for each banner page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {
    H createHolder();
}
