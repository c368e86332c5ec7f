/*
 * Carries a fuel recharge status and amount as a pub/sub message whose base id equals its client
 * transaction id.
 */
package com.telrenor.fuel.client;

import com.telrenor.athena.queue.dto.BasePubSubDto;

import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.NonNull;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@NoArgsConstructor
@Builder
public class FuelRechargeStatusPublishDto extends BasePubSubDto {



    public FuelRechargeStatusPublishDto(@NonNull String id, @NonNull String status,
            @NonNull Integer amount) {
        this.setId(id);
        // The same id fills both fields.
        this.setClientTransactionId(id);
        this.setStatus(status);
        this.setAmount(amount);
    }

    @NonNull
    private String clientTransactionId;
    @NonNull
    private String status;
    @NonNull
    private Integer amount;



}
