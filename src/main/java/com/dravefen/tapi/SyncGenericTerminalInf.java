package com.dravefen.tapi;

import com.dravefen.tapi.cmd.SetBuzzerCmd;
import com.dravefen.tapi.cmd.SetLedCmd;
import com.dravefen.tapi.exception.TerminalInfException;
import com.dravefen.tapi.generated.Settings;
import com.dravefen.tapi.msg.EepromReadMsg;
import com.dravefen.tapi.msg.EepromWriteMsg;
import com.dravefen.tapi.msg.ExtFlashTestMsg;
import com.dravefen.tapi.msg.GPRSTestMsg;
import com.dravefen.tapi.msg.KeypadScanMsg;
import com.dravefen.tapi.msg.MDBTestMsg;
import com.dravefen.tapi.msg.NFCTestMsg;
import com.dravefen.tapi.msg.SamPowerOffMsg;
import com.dravefen.tapi.msg.SamPowerOnMsg;
import com.dravefen.tapi.msg.SetBuzzerMsg;
import com.dravefen.tapi.msg.SetLcdTestMsg;
import com.dravefen.tapi.msg.SetLedMsg;
import com.dravefen.tapi.msg.TerminalEchoMsg;
import com.dravefen.tapi.msg.TerminalFwBlockMsg;
import com.dravefen.tapi.msg.TerminalFwManifestMsg;
import com.dravefen.tapi.msg.TerminalGetLogMsg;
import com.dravefen.tapi.msg.TerminalGetSettingsMsg;
import com.dravefen.tapi.msg.TerminalGetTimestampMsg;
import com.dravefen.tapi.msg.TerminalGetVersionMsg;
import com.dravefen.tapi.msg.TerminalRestartMsg;
import com.dravefen.tapi.msg.TerminalSetMacAddressMsg;
import com.dravefen.tapi.msg.TerminalSetSerialNumberMsg;
import com.dravefen.tapi.msg.TerminalSetSettingsMsg;
import com.dravefen.tapi.msg.TerminalSetTimestampMsg;
import com.dravefen.tapi.phy.PhysicalInf;

import java.util.concurrent.TimeUnit;

/**
 * Class with methods for the tapi admin interface as listed in the tApi manual.
 */
public class SyncGenericTerminalInf {
  /**
   * Wait time in seconds for each blocking call when no timeout is given.
   */
  protected static final int DEFAULT_TIMEOUT = 60;

  /**
   * Every blocking method sends its command through this async interface and then waits on a
   * listener.
   */
  protected final AsyncGenericTerminalInf asyncInf;
  /**
   * Seconds to wait per call. manifestFw waits ten times this and KeypadScan waits its scan time on
   * top of it.
   */
  protected final int timeout;

  /**
   * Construct a GenericTerminalInf by passing a specific message framework (ProtobufInf or JsonInf) and a specific physical interface
   *
   * @param terminalInf message framework (ProtobufInf or JsonInf) and physical interface
   */
  public SyncGenericTerminalInf(PhysicalInf terminalInf) {
    // Uses the 60-second default wait.
    this(terminalInf, DEFAULT_TIMEOUT);
  }

  /**
   * Construct a GenericTerminalInf by passing a specific message framework (ProtobufInf or JsonInf) and a specific physical interface
   *
   * @param terminalInf message framework (ProtobufInf or JsonInf) and physical interface
   * @param timeout     the timeout in seconds for a call to be processed and completed by API
   */
  public SyncGenericTerminalInf(PhysicalInf terminalInf, int timeout) {
    // The async wrapper is built here and not shared, so each sync instance owns its own wrapper
    // over the given interface.
    this.asyncInf = new AsyncGenericTerminalInf(terminalInf);
    this.timeout = timeout;
  }

  /**
   * admin.getTerminalVersion
   */
  public TerminalGetVersionMsg getTerminalVersion() throws TerminalInfException {
    // A new listener for each call, so the result from one call cannot be handed to another call
    // that is waiting.
    WaitForCompletionListener<TerminalGetVersionMsg> cmplListener = new WaitForCompletionListener<>();
    asyncInf.getTerminalVersion(cmplListener);
    // The call blocks for up to the configured timeout. What happens on a timeout or a generic
    // error reply is decided by waitForResult.
    return cmplListener.waitForResult(timeout, TimeUnit.SECONDS);
  }

  /**
   * admin.echo
   * @param echoBytes content of echo
   */
  public TerminalEchoMsg sendEcho(byte[] echoBytes) throws TerminalInfException {
    WaitForCompletionListener<TerminalEchoMsg> cmplListener = new WaitForCompletionListener<>();
    asyncInf.sendEcho(echoBytes, cmplListener);
    return cmplListener.waitForResult(timeout, TimeUnit.SECONDS);
  }

  /**
   * admin.fwblock
   * @param blockOffset offset where the block sent shall be placed in. Starts from 0, and each successive fw block has to be sent with an incremented offset. Blocks can be sent in random order.
   * @param fwBlock 0 to maximum 1024 bytes. Quantity of bytes must always be lower than the defined received buffer size
   * @param blockLen the length of the firmware block
   */
  public TerminalFwBlockMsg sendFwBlock(long blockOffset, byte[] fwBlock, int blockLen) throws TerminalInfException {
    WaitForCompletionListener<TerminalFwBlockMsg> cmplListener = new WaitForCompletionListener<>();
    asyncInf.sendFwBlock(blockOffset, fwBlock, blockLen, cmplListener);
    return cmplListener.waitForResult(timeout, TimeUnit.SECONDS);
  }

  /**
   * admin.fwmanifest
   * @return result status code: 0 = OK (fw OK), 1 = Firmware invalid (fw refused), 2 = fw valid but not installed
   */
  public TerminalFwManifestMsg manifestFw() throws TerminalInfException {
    WaitForCompletionListener<TerminalFwManifestMsg> cmplListener = new WaitForCompletionListener<>();
    asyncInf.manifestFw(cmplListener);
    // The firmware manifest step gets ten times the usual wait; with the default timeout that is
    // 600 seconds.
    return cmplListener.waitForResult(timeout * 10, TimeUnit.SECONDS);
  }

  /**
   * admin.getSettings
   * @param aid ID of the application for which the settings are requested
   */
  public TerminalGetSettingsMsg getTerminalSettings(long aid) throws TerminalInfException {
    WaitForCompletionListener<TerminalGetSettingsMsg> cmplListener = new WaitForCompletionListener<>();
    asyncInf.getTerminalSettings(aid, cmplListener);
    return cmplListener.waitForResult(timeout, TimeUnit.SECONDS);
  }

  /**
   * admin.setSettings
   * All settings that will be modified need to be set. Note due to hardcoded device specific specs fields that might be part of the schema (see associated .xsd file) might however be ignored and therefore return an error.
   * @param xmlSettings settings corresponding to the associated .xsd file
   * @return result status code: -1 for success, or index of the field that returned the corresponding error code provided by TerminalResultMsg.
   */
  public TerminalSetSettingsMsg setTerminalSettings(Settings xmlSettings) throws TerminalInfException {
    WaitForCompletionListener<TerminalSetSettingsMsg> cmplListener = new WaitForCompletionListener<>();
    asyncInf.setTerminalSettings(xmlSettings, cmplListener);
    return cmplListener.waitForResult(timeout, TimeUnit.SECONDS);
  }

  /**
   * admin.setSerialNumber
   * @param serialNumber serial number to be set
   */
  public TerminalSetSerialNumberMsg setSerialNumber(String serialNumber) throws TerminalInfException {
    WaitForCompletionListener<TerminalSetSerialNumberMsg> cmplListener = new WaitForCompletionListener<>();
    asyncInf.setSerialNumber(serialNumber, cmplListener);
    return cmplListener.waitForResult(timeout, TimeUnit.SECONDS);
  }

  /**
   * admin.setMacAddress
   * @param macAddress array of 6 bytes corresponding to the MAC Address
   */
  public TerminalSetMacAddressMsg setMacAddress(byte[] macAddress) throws TerminalInfException {
    WaitForCompletionListener<TerminalSetMacAddressMsg> cmplListener = new WaitForCompletionListener<>();
    asyncInf.setMacAddress(macAddress, cmplListener);
    return cmplListener.waitForResult(timeout, TimeUnit.SECONDS);
  }

  /**
   * admin.setTimestamp
   * @param timestamp - timestamp to set
   */
  public TerminalSetTimestampMsg setTimestamp(long timestamp) throws TerminalInfException {
    WaitForCompletionListener<TerminalSetTimestampMsg> cmplListener = new WaitForCompletionListener<>();
    asyncInf.setTimestamp(timestamp, cmplListener);
    return cmplListener.waitForResult(timeout, TimeUnit.SECONDS);
  }

  /**
   * admin.getTimestamp
   */
  public TerminalGetTimestampMsg getTimestamp() throws TerminalInfException {
    WaitForCompletionListener<TerminalGetTimestampMsg> cmplListener = new WaitForCompletionListener<>();
    asyncInf.getTimestamp(cmplListener);
    return cmplListener.waitForResult(timeout, TimeUnit.SECONDS);
  }

  /**
   * admin.getLog
   * @param startTime filters for records after or equal to timestamp. 0 = maximum range.
   * @param endTime filters for records before or equal to timestamp. 0 = maximum range.
   * @param startid id of the first record to include. 0 = maximum range.
   * @param endid id of the last record to include. 0 = maximum range.
   * @param loglevel type of records to include. 0 = includes debug, warning and error, 1 = includes warning and error, 2 = includes error only.
   * @param ascending if true, records are sent in ascending order. Otherwise they will be sent in descending order.
   */
  public TerminalGetLogMsg getLog(long startTime, long endTime, long startid, long endid, short loglevel, boolean ascending) throws TerminalInfException {
    WaitForCompletionListener<TerminalGetLogMsg> cmplListener = new WaitForCompletionListener<>();
    asyncInf.getLog(startTime, endTime, startid, endid, loglevel, ascending, cmplListener);
    return cmplListener.waitForResult(timeout, TimeUnit.SECONDS);
  }

  /**
   * admin.restart
   */
  public TerminalRestartMsg restart() throws TerminalInfException {
    WaitForCompletionListener<TerminalRestartMsg> cmplListener = new WaitForCompletionListener<>();
    asyncInf.restart(cmplListener);
    // The restart reply is awaited like any other reply, and that wait is bounded by the timeout.
    return cmplListener.waitForResult(timeout, TimeUnit.SECONDS);
  }

  /**
   * admin.restart
   * @param forceTerminalReboot if true, immediate reboot (if false, the system will reboot when it comes to an idle state)
   * @param forceTmsBoot if true, the POS will reboot in TMS mode
   */
  public TerminalRestartMsg restart(boolean forceTerminalReboot, boolean forceTmsBoot) throws TerminalInfException {
    WaitForCompletionListener<TerminalRestartMsg> cmplListener = new WaitForCompletionListener<>();
    asyncInf.restart(forceTerminalReboot, forceTmsBoot, cmplListener);
    return cmplListener.waitForResult(timeout, TimeUnit.SECONDS);
  }

  /**
   * Blocking form of setLed. The method name starts with a capital letter, unlike the async method
   * it calls.
   */
  public SetLedMsg SetLed(SetLedCmd.LedPattern[] ledPatterns) throws TerminalInfException {
    WaitForCompletionListener<SetLedMsg> cmplListener = new WaitForCompletionListener<>();
    asyncInf.setLed(ledPatterns, cmplListener);
    return cmplListener.waitForResult(timeout, TimeUnit.SECONDS);
  }

  /**
   * terminal.setBuzzer
   */
  public SetBuzzerMsg SetBuzzer(SetBuzzerCmd.BuzzerPattern[] buzPatterns) throws TerminalInfException {
    WaitForCompletionListener<SetBuzzerMsg> cmplListener = new WaitForCompletionListener<>();
    asyncInf.setBuzzer(buzPatterns, cmplListener);
    return cmplListener.waitForResult(timeout, TimeUnit.SECONDS);
  }

  /**
   * @param display 0x00 for LCD, 0x01 for VFD and 0x02 for external display
   * @param pattern See LCD document
   */
  public SetLcdTestMsg SetLCDPattern(byte display, byte pattern) throws TerminalInfException {
    WaitForCompletionListener<SetLcdTestMsg> cmplListener = new WaitForCompletionListener<>();
    asyncInf.setLCDPattern(display, pattern, cmplListener);
    return cmplListener.waitForResult(timeout, TimeUnit.SECONDS);
  }

  /**
   * terminal.SamPowerOn
   * @param samSlot Selected SAM's module
   * @param voltage type of SAM's voltage
   */
  public SamPowerOnMsg SAMPowerOn(byte samSlot, byte voltage) throws TerminalInfException {
    WaitForCompletionListener<SamPowerOnMsg> cmplListener = new WaitForCompletionListener<>();
    asyncInf.SAMPowerOn(samSlot, voltage, cmplListener);
    return cmplListener.waitForResult(timeout, TimeUnit.SECONDS);
  }

  /**
   * terminal.SamPowerOff
   * @param samSlot Selected SAM's module
   */
  public SamPowerOffMsg SAMPowerOff(byte samSlot) throws TerminalInfException {
    WaitForCompletionListener<SamPowerOffMsg> cmplListener = new WaitForCompletionListener<>();
    asyncInf.SAMPowerOff(samSlot, cmplListener);
    return cmplListener.waitForResult(timeout, TimeUnit.SECONDS);
  }

  /**
   * terminal.EepromWrite
   * @param offset Start offset of EEPROM to write
   * @param length Data length to write
   * @param data Data to write
   */
  public EepromWriteMsg EepromWrite(int offset, int length, byte[] data) throws TerminalInfException {
    WaitForCompletionListener<EepromWriteMsg> cmplListener = new WaitForCompletionListener<>();
    asyncInf.EepromWrite(offset, length, data, cmplListener);
    return cmplListener.waitForResult(timeout, TimeUnit.SECONDS);
  }

  /**
   * terminal.EepromRead
   * @param offset Start offset of EEPROM to read
   * @param length Data length to read
   */
  public EepromReadMsg EepromRead(int offset, int length) throws TerminalInfException {
    WaitForCompletionListener<EepromReadMsg> cmplListener = new WaitForCompletionListener<>();
    asyncInf.EepromRead(offset, length, cmplListener);
    return cmplListener.waitForResult(timeout, TimeUnit.SECONDS);
  }

  /**
   * terminal.NfcTest
   * @param antenna antenna to test
   */
  public NFCTestMsg NfcTest(byte antenna) throws TerminalInfException {
    WaitForCompletionListener<NFCTestMsg> cmplListener = new WaitForCompletionListener<>();
    asyncInf.NfcTest(antenna, cmplListener);
    // this.timeout is the same field that the other methods read as timeout.
    return cmplListener.waitForResult(this.timeout, TimeUnit.SECONDS);
  }

  /**
   * terminal.ExtFlashTest
   */
  public ExtFlashTestMsg ExtFlashTest() throws TerminalInfException {
    WaitForCompletionListener<ExtFlashTestMsg> cmplListener = new WaitForCompletionListener<>();
    asyncInf.ExtFlashTest(cmplListener);
    return cmplListener.waitForResult(timeout, TimeUnit.SECONDS);
  }

  /**
   * terminal.GprsTest
   */
  public GPRSTestMsg GprsTest() throws TerminalInfException {
    WaitForCompletionListener<GPRSTestMsg> cmplListener = new WaitForCompletionListener<>();
    asyncInf.GprsTest(cmplListener);
    return cmplListener.waitForResult(timeout, TimeUnit.SECONDS);
  }

  /**
   * terminal.MDBTest
   */
  public MDBTestMsg MDBTest() throws TerminalInfException {
    WaitForCompletionListener<MDBTestMsg> cmplListener = new WaitForCompletionListener<>();
    asyncInf.MDBTest(cmplListener);
    return cmplListener.waitForResult(timeout, TimeUnit.SECONDS);
  }

  /**
   * terminal.KeypadScan
   * @param key key to scan for
   * @param timeout timeout for scan in seconds, added to the wait time for the result
   */
  public KeypadScanMsg KeypadScan(long key, long timeout) throws TerminalInfException {
    // Here the parameter timeout hides the timeout field.
    WaitForCompletionListener<KeypadScanMsg> cmplListener = new WaitForCompletionListener<>();
    asyncInf.KeypadScan(key, timeout, cmplListener);
    // The terminal may answer only when the scan ends, so the wait is the scan time plus the field.
    return cmplListener.waitForResult(timeout + this.timeout, TimeUnit.SECONDS);
  }
}
