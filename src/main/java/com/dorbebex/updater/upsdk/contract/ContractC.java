/*
 * Empty marker interface; implementing it adds no members or behavior.
 */
package com.dorbebex.updater.upsdk.contract;

public interface ContractC {
}
