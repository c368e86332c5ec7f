/*
 * Fixed set of sub-type constants used by FuelWalletTransactionDto.
 */
package com.telrenor.fuel.base.enums;

public enum TransactionSubTypeEnum {
    FUEL,SELF,MOBILE,AADHAR,FASTAG;
}
