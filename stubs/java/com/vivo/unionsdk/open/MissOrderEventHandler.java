// Stand-in for vivo's account and pay SDK (sign-in and billing are not part of this project): a plain placeholder.
package com.vivo.unionsdk.open;

import java.util.List;

public interface MissOrderEventHandler {
    /** The orders that were paid but not yet reported complete. */
    void process(List<String> paidOrderNumbers);
}
