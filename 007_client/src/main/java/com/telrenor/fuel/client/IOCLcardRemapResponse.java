/*
 * Response for an IOCL card remap, adding a required status string to the base response fields.
 */
package com.telrenor.fuel.client;

import com.telrenor.athena.base.dto.BaseResponseDTO;

import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
public class IOCLcardRemapResponse extends BaseResponseDTO {
  @NotNull
  private String status;

  /**
   * Sets only status and the inherited message, leaving other inherited fields as the no-args
   * constructor leaves them.
   */
  public static IOCLcardRemapResponse getInstance(String status, String message) {
    IOCLcardRemapResponse iocLcardRemapResponse = new IOCLcardRemapResponse();
    iocLcardRemapResponse.setStatus(status);
    iocLcardRemapResponse.setMessage(message);
    return iocLcardRemapResponse;
  }
}
