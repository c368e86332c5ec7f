/*
 * Holds one fuel wallet transaction as a Lombok bean, with raw values and ready-made display text,
 * built by builder, all-args constructor, or empty constructor plus setters.
 */
package com.telrenor.fuel.base.dto;

import com.telrenor.fuel.base.enums.TransactionSubTypeEnum;

import java.math.BigDecimal;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Fuel Wallet Transaction details
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class FuelWalletTransactionDto {

    private BigDecimal amount;
    private Date transactionTime;
    private String transactionNumber;
    /**
     * Free-form text, unlike transactionSubType, which is limited to the enum's constants.
     */
    private String transactionType;
    private String bookingId;
    private String beneficiaryPhoneNumber;
    private String vendor;
    /**
     * Display fields are separate strings that are not derived from amount here.
     */
    private String displayHeader;
    private String displayAmount;
    private String displayDetails;
    private TransactionSubTypeEnum transactionSubType;

}
