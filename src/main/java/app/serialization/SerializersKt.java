/*
 * Static accessors that hand out objects of the shared type b_2. Most of them return an instance
 * held in a static field of another class. listSerializer and mapSerializer build a new wrapping
 * object on each call, and nullableSerializer wraps its argument only conditionally. Methods that
 * take a receiver check it against null and never read it further, so the receiver's type only
 * selects which overload runs. No state is kept in this class.
 */
package app.serialization;

import X9.b_2;

import ba.C_2;
import ba.D0_2;
import ba.D_2;
import ba.E0_2;
import ba.G0_2;
import ba.H0_2;
import ba.I_2;
import ba.J0_2;
import ba.J_2;
import ba.K0_2;
import ba.M0_2;
import ba.N0_2;
import ba.O0_2;
import ba.P0_2;
import ba.S_2;
import ba.T_2;
import ba.Z_2;
import ba.a0_2;
import ba.e_2;
import ba.g_2;
import ba.h_2;
import ba.j_2;
import ba.n_2;
import ba.o_2;
import ba.t_2;
import ba.w0_2;
import ba.x0_2;
import ba.y0_2;

import h9.v_2;
import h9.x_2;
import h9.z_2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import w9.M_2;
import w9.N_2;
import w9.c_2;
import w9.d_2;
import w9.f_2;
import w9.k_2;
import w9.l_2;
import w9.r_2;
import w9.u_2;

public abstract class SerializersKt {

    /**
     * The receiver is checked and then ignored. Passing any k_2 selects this overload and returns
     * t_2.a.
     */
    public static final b_2 serializer(k_2 receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        return t_2.a;
    }

    public static final b_2 serializer(l_2 receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        return D_2.a;
    }


    public static final b_2 serializer(r_2 receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        return J_2.a;
    }

    public static final b_2 serializer(u_2 receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        return T_2.a;
    }

    public static final b_2 serializer(M_2 receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        return x0_2.a;
    }

    public static final b_2 serializer(N_2 receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        return y0_2.a;
    }

    /**
     * This and the other parameterless accessors read a static field and allocate nothing. The
     * exceptions are listSerializer and mapSerializer, which construct a new object.
     */
    public static final b_2 byteSerializer() {
        return g_2.c;
    }

    public static final b_2 shortSerializer() {
        return j_2.c;
    }

    public static final b_2 charSerializer() {
        return n_2.c;
    }

    public static final b_2 doubleSerializer() {
        return ba.s_2.c;
    }

    public static final b_2 floatSerializer() {
        return C_2.c;
    }

    public static final b_2 longSerializer() {
        return I_2.c;
    }

    /**
     * Every call builds a new e_2, so two calls with the same element serializer return distinct
     * objects.
     */
    public static final b_2 listSerializer(b_2 elementSerializer) {
        Intrinsics.checkNotNullParameter(elementSerializer, "elementSerializer");
        return new e_2(elementSerializer);
    }

    public static final b_2 unitSerializer() {
        return S_2.c;
    }

    public static final b_2 mapSerializer(b_2 keySerializer, b_2 valueSerializer) {
        Intrinsics.checkNotNullParameter(keySerializer, "keySerializer");
        // The checks run key first. If both arguments are null, the failure names keySerializer.
        Intrinsics.checkNotNullParameter(valueSerializer, "valueSerializer");
        return new ba.M_2(keySerializer, valueSerializer);
    }

    public static final b_2 stringSerializer() {
        return Z_2.a;
    }

    public static final b_2 booleanSerializer() {
        return w0_2.c;
    }

    public static final b_2 intSerializer() {
        return D0_2.c;
    }

    public static final b_2 nothingSerializer() {
        return G0_2.c;
    }

    public static final b_2 integerSerializer() {
        return J0_2.c;
    }

    public static final b_2 uuidSerializer() {
        return M0_2.c;
    }

    public static final b_2 nullableSerializer(b_2 serializer) {
        Intrinsics.checkNotNullParameter(serializer, "<this>");
        // When serializer.a().i() is true, the argument itself is returned unchanged. Otherwise a
        // new a0_2 wraps it on each call.
        return !serializer.a().i() ? new a0_2(serializer) : serializer;
    }

    public static final b_2 primitiveArraySerializer(F9.a_2.a_3 receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        return ba.u_2.a;
    }

    public static final b_2 unsignedArraySerializer(G9.a_2.a_3 receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        return P0_2.a;
    }

    public static final b_2 entrySerializer(v_2.a_2 receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        return E0_2.a;
    }

    public static final b_2 pairSerializer(x_2.a_2 receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        return H0_2.a;
    }

    public static final b_2 tripleSerializer(z_2.a_2 receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        return K0_2.a;
    }

    public static final b_2 sealedSerializer(h9.C_2.a_2 receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        return N0_2.a;
    }

    /**
     * Any kotlin.Unit value selects this overload. Unlike the others, it reads field b.
     */
    public static final b_2 durationSerializer(Unit receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        return O0_2.b;
    }

    public static final b_2 ratingSerializer(c_2 receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        return h_2.a;
    }

    public static final b_2 enumSerializer(d_2 receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        return ba.k_2.a;
    }

    public static final b_2 objectSerializer(f_2 receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        return o_2.a;
    }
}
