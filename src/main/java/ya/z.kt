package ya

typealias z<T> = ApiResponse<T>
