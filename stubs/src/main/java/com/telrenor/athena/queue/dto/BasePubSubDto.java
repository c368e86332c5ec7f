package com.telrenor.athena.queue.dto;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * Stand-in for the maker's queue library, which can't be had: a message published on a queue, known
 * by its id.
 */
@Getter
@Setter
@NoArgsConstructor
public class BasePubSubDto {

  private String id;
}
