package com.dravefen.tapi;

import com.dravefen.tapi.cmd.EepromReadCmd;
import com.dravefen.tapi.cmd.EepromWriteCmd;
import com.dravefen.tapi.cmd.ExtFlashTestCmd;
import com.dravefen.tapi.cmd.GPRSTestCmd;
import com.dravefen.tapi.cmd.KeypadScanCmd;
import com.dravefen.tapi.cmd.MDBTestCmd;
import com.dravefen.tapi.cmd.NFCTestCmd;
import com.dravefen.tapi.cmd.SamPowerOffCmd;
import com.dravefen.tapi.cmd.SamPowerOnCmd;
import com.dravefen.tapi.cmd.SetBuzzerCmd;
import com.dravefen.tapi.cmd.SetLcdTestCmd;
import com.dravefen.tapi.cmd.SetLedCmd;
import com.dravefen.tapi.cmd.TerminalCmd;
import com.dravefen.tapi.cmd.TerminalEchoCmd;
import com.dravefen.tapi.cmd.TerminalFwBlockCmd;
import com.dravefen.tapi.cmd.TerminalFwManifestCmd;
import com.dravefen.tapi.cmd.TerminalGetLogCmd;
import com.dravefen.tapi.cmd.TerminalGetSettingsCmd;
import com.dravefen.tapi.cmd.TerminalGetTimestampCmd;
import com.dravefen.tapi.cmd.TerminalGetVersionCmd;
import com.dravefen.tapi.cmd.TerminalRestartCmd;
import com.dravefen.tapi.cmd.TerminalSetMacAddressCmd;
import com.dravefen.tapi.cmd.TerminalSetSerialNumberCmd;
import com.dravefen.tapi.cmd.TerminalSetSettingsCmd;
import com.dravefen.tapi.cmd.TerminalSetTimestampCmd;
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

/**
 * Class with methods for the tapi admin interface as listed in the tApi manual.
 */
public class AsyncGenericTerminalInf {
  /**
   * Shared by every command method here, so all commands go out through the one physical interface
   * given at construction.
   */
  protected final PhysicalInf terminalInf;

  /**
   * Construct a GenericTerminalInf by passing a specific message framework (ProtobufInf or JsonInf) and a specific physical interface
   * @param terminalInf message framework (ProtobufInf or JsonInf) and physical interface
   */
  public AsyncGenericTerminalInf(PhysicalInf terminalInf) {
    // Not checked for null here, so a null interface only shows up when the first command is sent.
    this.terminalInf = terminalInf;
  }

  /**
   * admin.getTerminalVersion
   */
  public void getTerminalVersion(AsyncCompletionListener<TerminalGetVersionMsg> cmplListener) throws TerminalInfException {
    // Each call builds a fresh command object, so the methods keep no state between calls and each
    // reply goes only to the listener passed with it.
    TerminalCmd command = new TerminalGetVersionCmd();
    terminalInf.sendCommand(command, cmplListener);
  }

  /**
   * admin.echo
   * @param echoBytes content of echo
   */
  public void sendEcho(byte[] echoBytes, AsyncCompletionListener<TerminalEchoMsg> cmplListener) throws TerminalInfException {
    TerminalCmd command = new TerminalEchoCmd(echoBytes);
    terminalInf.sendCommand(command, cmplListener);
  }

  /**
   * admin.fwblock
   * @param blockOffset offset where the block sent shall be placed in. Starts from 0, and each successive fw block has to be sent with an incremented offset. Blocks can be sent in random order.
   * @param fwBlock 0 to maximum 1024 bytes. Quantity of bytes must always be lower than the defined received buffer size
   * @param blockLen the length of the firmware block
   */
  public void sendFwBlock(long blockOffset, byte[] fwBlock, int blockLen, AsyncCompletionListener<TerminalFwBlockMsg> cmplListener) throws TerminalInfException {
    // blockLen is passed on beside fwBlock and is not checked against the array length here.
    TerminalCmd command = new TerminalFwBlockCmd(blockOffset, fwBlock, blockLen);
    terminalInf.sendCommand(command, cmplListener);
  }

  /**
   * admin.fwmanifest
   */
  public void manifestFw(AsyncCompletionListener<TerminalFwManifestMsg> cmplListener) throws TerminalInfException {
    TerminalCmd command = new TerminalFwManifestCmd();
    terminalInf.sendCommand(command, cmplListener);
  }

  /**
   * admin.getSettings
   * @param aid ID of the application for which the settings are requested
   */
  public void getTerminalSettings(long aid, AsyncCompletionListener<TerminalGetSettingsMsg> cmplListener) throws TerminalInfException {
    // 0xFFFFFFFF requests all parameters
    TerminalCmd command = new TerminalGetSettingsCmd(4294967295L, aid);
    // The first argument 4294967295L is 0xFFFFFFFF held in a long, because an int cannot hold it
    // as a positive value.
    terminalInf.sendCommand(command, cmplListener);
  }

  /**
   * admin.setSettings
   * All settings that will be modified need to be set. Note due to hardcoded device specific specs fields that might be part of the schema (see associated .xsd file) might however be ignored and therefore return an error.
   * @param xmlSettings settings corresponding to the associated .xsd file
   */
  public void setTerminalSettings(Settings xmlSettings, WaitForCompletionListener<TerminalSetSettingsMsg> cmplListener) throws TerminalInfException {
    // From here on the listener type is WaitForCompletionListener rather than
    // AsyncCompletionListener, so callers of these methods must pass that class.
    TerminalCmd command = new TerminalSetSettingsCmd(xmlSettings);
    terminalInf.sendCommand(command, cmplListener);
  }

  /**
   * admin.setSerialNumber
   * @param serialNumber serial number to be set
   */
  public void setSerialNumber(String serialNumber, WaitForCompletionListener<TerminalSetSerialNumberMsg> cmplListener) throws TerminalInfException {
    TerminalCmd command = new TerminalSetSerialNumberCmd(serialNumber);
    terminalInf.sendCommand(command, cmplListener);
  }

  /**
   * admin.setMacAddress
   * @param macAddress array of 6 bytes corresponding to the MAC Address
   */
  public void setMacAddress(byte[] macAddress, WaitForCompletionListener<TerminalSetMacAddressMsg> cmplListener) throws TerminalInfException {
    TerminalCmd command = new TerminalSetMacAddressCmd(macAddress);
    terminalInf.sendCommand(command, cmplListener);
  }

  /**
   * admin.setTimestamp
   * @param timestamp - timestamp to set
   */
  public void setTimestamp(long timestamp, WaitForCompletionListener<TerminalSetTimestampMsg> cmplListener) throws TerminalInfException {
    TerminalCmd command = new TerminalSetTimestampCmd(timestamp);
    terminalInf.sendCommand(command, cmplListener);
  }

  /**
   * admin.getTimestamp
   */
  public void getTimestamp(WaitForCompletionListener<TerminalGetTimestampMsg> cmplListener) throws TerminalInfException {
    TerminalCmd command = new TerminalGetTimestampCmd();
    terminalInf.sendCommand(command, cmplListener);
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
  public void getLog(long startTime, long endTime, long startid, long endid, short loglevel, boolean ascending, WaitForCompletionListener<TerminalGetLogMsg> cmplListener) throws TerminalInfException {
    // Zero in any range argument widens that bound to the full range, so passing all zeros asks
    // for every record at the chosen log level.
    TerminalCmd command = new TerminalGetLogCmd(startTime, endTime, startid, endid, loglevel, ascending);
    terminalInf.sendCommand(command, cmplListener);
  }

  /**
   * admin.restart
   */
  public void restart(WaitForCompletionListener<TerminalRestartMsg> cmplListener) throws TerminalInfException {
    TerminalCmd command = new TerminalRestartCmd();
    terminalInf.sendCommand(command, cmplListener);
  }

  /**
   * admin.restart
   * @param forceTerminalReboot if true, immediate reboot (if false, the system will reboot when it comes to an idle state)
   * @param forceTmsBoot if true, the POS will reboot in TMS mode
   */
  public void restart(boolean forceTerminalReboot, boolean forceTmsBoot,WaitForCompletionListener<TerminalRestartMsg> cmplListener) throws TerminalInfException {
    // The no-argument restart overload leaves the choice of reboot flags to the TerminalRestartCmd
    // default constructor.
    TerminalCmd command = new TerminalRestartCmd(forceTerminalReboot, forceTmsBoot);
    terminalInf.sendCommand(command, cmplListener);
  }

  /**
   * Sends the whole array of LED patterns as one command and gets one reply for it.
   */
  public void setLed(SetLedCmd.LedPattern[] ledPatterns, AsyncCompletionListener<SetLedMsg> cmplListener) throws TerminalInfException {
    TerminalCmd command = new SetLedCmd(ledPatterns);
    terminalInf.sendCommand(command, cmplListener);
  }

  /**
   * terminal.setBuzzer
   */
  public void setBuzzer(SetBuzzerCmd.BuzzerPattern[] buzPatterns, AsyncCompletionListener<SetBuzzerMsg> cmplListener) throws TerminalInfException {
    TerminalCmd command = new SetBuzzerCmd(buzPatterns);
    terminalInf.sendCommand(command, cmplListener);
  }

  /**
   *
   * @param display 0x00 for LCD, 0x01 for VFD and 0x02 for external display
   * @param pattern See LCD document
   */
  public void setLCDPattern(byte display, byte pattern, AsyncCompletionListener<SetLcdTestMsg> cmplListener) throws TerminalInfException {
    // display picks the target, 0x00 for LCD, 0x01 for VFD and 0x02 for external, and pattern is
    // passed through unchanged.
    TerminalCmd command = new SetLcdTestCmd(display, pattern);
    terminalInf.sendCommand(command, cmplListener);
  }

  /**
   * terminal.SamPowerOn
   * @param samSlot Selected SAM's module
   * @param voltage type of SAM's voltage
   */
  public void SAMPowerOn(byte samSlot, byte voltage, AsyncCompletionListener<SamPowerOnMsg> cmplListener) throws TerminalInfException {
    TerminalCmd command = new SamPowerOnCmd(samSlot, voltage);
    terminalInf.sendCommand(command, cmplListener);
  }

  /**
   * terminal.SamPowerOff
   * @param samSlot Selected SAM's module
   */
  public void SAMPowerOff(byte samSlot, AsyncCompletionListener<SamPowerOffMsg> cmplListener) throws TerminalInfException {
    TerminalCmd command = new SamPowerOffCmd(samSlot);
    terminalInf.sendCommand(command, cmplListener);
  }

  /**
   * terminal.EepromWrite
   * @param offset Start offset of EEPROM to write
   * @param length Data length to write
   * @param data Data to write
   */
  public void EepromWrite(int offset, int length, byte[] data, AsyncCompletionListener<EepromWriteMsg> cmplListener) throws TerminalInfException {
    // offset, length and data are passed through unchanged and are not checked against each other
    // here.
    TerminalCmd command = new EepromWriteCmd(offset, length, data);
    terminalInf.sendCommand(command, cmplListener);
  }

  /**
   * terminal.EepromRead
   * @param offset Start offset of EEPROM to read
   * @param length Data length to read
   */
  public void EepromRead(int offset, int length, AsyncCompletionListener<EepromReadMsg> cmplListener) throws TerminalInfException {
    TerminalCmd command = new EepromReadCmd(offset, length);
    terminalInf.sendCommand(command, cmplListener);
  }

  /**
   * terminal.NfcTest
   * @param antenna antenna to test
   */
  public void NfcTest(byte antenna, AsyncCompletionListener<NFCTestMsg> cmplListener) throws TerminalInfException {
    TerminalCmd command = new NFCTestCmd(antenna);
    terminalInf.sendCommand(command, cmplListener);
  }

  /**
   * terminal.ExtFlashTest
   */
  public void ExtFlashTest(AsyncCompletionListener<ExtFlashTestMsg> cmplListener) throws TerminalInfException {
    TerminalCmd command = new ExtFlashTestCmd();
    terminalInf.sendCommand(command, cmplListener);
  }

  /**
   * terminal.KeypadScan
   * @param key key to scan for
   * @param timeout timeout for scan in seconds
   */
  public void KeypadScan(long key, long timeout, AsyncCompletionListener<KeypadScanMsg> cmplListener) throws TerminalInfException {
    // The timeout here is sent to the terminal as the scan time and does not limit how long the
    // caller waits.
    TerminalCmd command = new KeypadScanCmd(key, timeout);
    terminalInf.sendCommand(command, cmplListener);
  }

  /**
   * terminal.GprsTest
   */
  public void GprsTest(AsyncCompletionListener<GPRSTestMsg> cmplListener) throws TerminalInfException {
    TerminalCmd command = new GPRSTestCmd();
    terminalInf.sendCommand(command, cmplListener);
  }

  /**
   * terminal.MDBTest
   */
  public void MDBTest(AsyncCompletionListener<MDBTestMsg> cmplListener) throws TerminalInfException {
    TerminalCmd command = new MDBTestCmd();
    terminalInf.sendCommand(command, cmplListener);
  }
}
