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



    /**
     * The one id argument becomes both the pub/sub id and clientTransactionId. All three arguments
     * are checked before any field is set.
     */
    public FuelRechargeStatusPublishDto(@NonNull String id, @NonNull String st,
            @NonNull Integer at) {
        super();

        if (id == null) {
            throw new NullPointerException("id");
        }
        if (st == null) {
            throw new NullPointerException("st");
        }
        if (at == null) {
            throw new NullPointerException("at");
        }

        this.setId(id);
        this.setClientTransactionId(id);
        this.setStatus(st);
        this.setAmount(at);
    }

    @NonNull
    private String clientTransactionId;
    @NonNull
    private String status;
    @NonNull
    private Integer amount;



}
