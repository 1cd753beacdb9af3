// Minified names of Tink's protos (tink-android 1.8.0, com.google.crypto.tink.proto) joined to the real API.
package p4

typealias SivKeyProto = com.google.crypto.tink.proto.AesSivKey
