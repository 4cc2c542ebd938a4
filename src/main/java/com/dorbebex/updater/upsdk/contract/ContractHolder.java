/*
 * Groups two nested interfaces, and neither of them declares any members.
 */
package com.dorbebex.updater.upsdk.contract;

public interface ContractHolder {
    interface ContractHolderA {
    }

    interface ContractHolderB {
    }
}
