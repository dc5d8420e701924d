/*
 * Lists currency constants, each tied to the int it is written as on the wire, and converts
 * between the two. getValue gives the number for encoding. fromValue, which the nested EnumAdapter
 * calls when decoding, maps a number back through an explicit switch. A number with no case yields
 * null, which the adapter turns into a decode failure that callers such as Money catch.
 */
package com.squareup.protos.common;

import shadow.com.squareup.wire.EnumAdapter;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.WireEnum;

public enum CurrencyCode implements WireEnum {
  USD(840),
  EUR(978),
  GBP(826),
  JPY(392),
  CAD(124),
  AUD(36),
  NZD(554),
  CHF(756),
  CNY(156),
  HKD(344),
  SGD(702),
  INR(356),
  SEK(752),
  NOK(578),
  DKK(208),
  PLN(985),
  CZK(203),
  HUF(348),
  RUB(643),
  BRL(986),
  MXN(484),
  ARS(32),
  CLP(152),
  COP(170),
  PEN(604),
  ZAR(710),
  TRY(949),
  ILS(376),
  AED(784),
  SAR(682),
  KRW(410),
  TWD(901),
  THB(764),
  MYR(458),
  IDR(360),
  PHP(608),
  VND(704),
  PKR(586),
  BDT(50),
  LKR(144),
  NGN(566),
  KES(404),
  EGP(818),
  QAR(634),
  KWD(414),
  BHD(48),
  OMR(512),
  JOD(400),
  XXX(999);

  public static final ProtoAdapter<CurrencyCode> ADAPTER = new ProtoAdapter_CurrencyCode();

  /**
   * Wire number passed to the constructor; getValue returns it when encoding.
   */
  private final int value;

  CurrencyCode(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static CurrencyCode fromValue(int value) {
    // Each case must repeat the number given to its constant above; a constant added without a
    // matching case would encode but fail to decode. For example, 840 returns USD, while 841
    // reaches default and returns null.
    switch (value) {
      case 840: return USD;
      case 978: return EUR;
      case 826: return GBP;
      case 392: return JPY;
      case 124: return CAD;
      case 36: return AUD;
      case 554: return NZD;
      case 756: return CHF;
      case 156: return CNY;
      case 344: return HKD;
      case 702: return SGD;
      case 356: return INR;
      case 752: return SEK;
      case 578: return NOK;
      case 208: return DKK;
      case 985: return PLN;
      case 203: return CZK;
      case 348: return HUF;
      case 643: return RUB;
      case 986: return BRL;
      case 484: return MXN;
      case 32: return ARS;
      case 152: return CLP;
      case 170: return COP;
      case 604: return PEN;
      case 710: return ZAR;
      case 949: return TRY;
      case 376: return ILS;
      case 784: return AED;
      case 682: return SAR;
      case 410: return KRW;
      case 901: return TWD;
      case 764: return THB;
      case 458: return MYR;
      case 360: return IDR;
      case 608: return PHP;
      case 704: return VND;
      case 586: return PKR;
      case 50: return BDT;
      case 144: return LKR;
      case 566: return NGN;
      case 404: return KES;
      case 818: return EGP;
      case 634: return QAR;
      case 414: return KWD;
      case 48: return BHD;
      case 512: return OMR;
      case 400: return JOD;
      case 999: return XXX;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_CurrencyCode extends EnumAdapter<CurrencyCode> {
    ProtoAdapter_CurrencyCode() {
      super(CurrencyCode.class);
    }

    @Override
    protected CurrencyCode fromValue(int value) {
      return CurrencyCode.fromValue(value);
    }
  }
}
