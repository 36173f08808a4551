package mainroom;

class MD5 {
}
